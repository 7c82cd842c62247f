/*
 * Starts the app once and checks the start-up path. The Application subclass is in use, the
 * WebView and banner frame are the content's two children, the game page loads, and both the
 * rewarded video and the interstitial finish loading. It then checks that a second ToponUtil.init
 * keeps the same video ad, adds no views and logs the SDK version only once. Finally it checks
 * that the login reaches the Laiwan server and that destroying the activity reports onKillProcess
 * once.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.anythink.rewardvideo.api.ATRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTest {
    @Test
    public void appStartsGameAndAdsOnce() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof NonStopKnightApplication);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.webView, content.getChildAt(0));
        assertSame(ToponUtil.mBannerFrameLayout, content.getChildAt(1));
        assertEquals("file:///android_asset/index.html", shadowOf(activity.webView).getLastLoadedUrl());

        ToponUtil topon = ToponUtil.getIns();
        // AdLoader posts its results to the main looper, so waitFor has to run that looper before
        // either ad can become ready.
        waitFor(() -> topon.isVideoAdReady() && topon.interstitialAd.mInterstitialAd.isAdReady());
        ATRewardVideoAd video = topon.mRewardVideoAd;
        // A second init must not load again or add a second banner frame.
        topon.init(activity);
        assertSame(video, topon.mRewardVideoAd);
        assertEquals(2, content.getChildCount());
        assertEquals(1, logs("MyNative", "TopOn SDK version").size());

        waitFor(() -> !logs("MyNative", "laiwan login").isEmpty());
        controller.destroy();
        assertEquals(1, logs("MobclickAgent", "onKillProcess").size());
    }
}
