/*
 * Creates a TopOn interstitial for the placement in ToponUtil.info, which must be set before init,
 * and starts loading it straight away.
 */
package demo;

import android.app.Activity;

import com.anythink.interstitial.api.ATInterstitial;

public class InterstitialAd {
    ATInterstitial mInterstitialAd;

    public void init(Activity context) {
        mInterstitialAd = new ATInterstitial(context, ToponUtil.info.interstitial);
        mInterstitialAd.load();
    }
}
