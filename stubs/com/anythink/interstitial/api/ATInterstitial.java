// Stand-in for the TopOn ad SDK: an interstitial that loads.
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.AdLoader;

public class ATInterstitial {
    private final AdLoader loader;

    public ATInterstitial(Context context, String placementId) {
        loader = new AdLoader(placementId);
    }

    public void load() {
        // Load results reach no listener here, unlike TopOn.
        loader.load(() -> {}, (error) -> {});
    }

    public boolean isAdReady() {
        return loader.ready;
    }
}
