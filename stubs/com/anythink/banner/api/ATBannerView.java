// Stand-in for the TopOn ad SDK: a banner that reports a show once loaded and visible on screen.
package com.anythink.banner.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdLoader;

public class ATBannerView extends FrameLayout {
    private AdLoader loader;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        loader = new AdLoader(placementId);
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loader.load(() -> {
            listener.onBannerLoaded();
            showIfVisible();
        }, listener::onBannerFailed);
    }

    /** The user taps the banner's close button. */
    public void close() {
        listener.onBannerClose(new ATAdInfo(loader.placementId));
    }

    /** Called when this view or an ancestor is shown or hidden. */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        showIfVisible();
    }

    private void showIfVisible() {
        if (isShown() && loader != null && loader.ready) {
            listener.onBannerShow(new ATAdInfo(loader.placementId));
        }
    }
}
