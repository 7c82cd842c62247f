// Stand-in for the TopOn ad SDK: the ad that an event is about.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    /** The app id given to ATSDK.init. */
    public String getChannel() {
        return ATSDK.appId;
    }

    public String getAdNetworkType() {
        return "Network";
    }

    public String getNetworkPlacementId() {
        return placementId;
    }
}
