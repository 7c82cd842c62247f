// Stand-in for the TopOn ad SDK: a rewarded video that plays through at once when shown.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.AdLoader;

public class ATRewardVideoAd {
    private final AdLoader loader;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        loader = new AdLoader(placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        loader.load(listener::onRewardedVideoAdLoaded, listener::onRewardedVideoAdFailed);
    }

    public boolean isAdReady() {
        return loader.ready;
    }

    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo(loader.placementId);
        if (!loader.ready) {
            listener.onRewardedVideoAdPlayFailed(new AdError("no video is ready"), info);
            return;
        }
        loader.ready = false;
        // Here every event fires inside show; the SDK plays the video in its own activity and
        // reports later.
        listener.onRewardedVideoAdPlayStart(info);
        listener.onReward(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
