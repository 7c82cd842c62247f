/*
 * Shows a loaded rewarded video twice. The first show plays through at once, calls the page's
 * play, complete and close callbacks and counts one view. The second show comes before the next
 * load, so it gives the no-video toast and adds no count. The test then waits for the next video
 * and checks the full order of Umeng events.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest extends AppTest {
    @Test
    public void showPlaysLoadedVideoThenToastsUntilNextLoads() throws Exception {
        startActivity();
        ToponUtil topon = ToponUtil.getIns();
        waitFor(topon::isVideoAdReady);

        topon.showVideoAd("level1");
        assertEquals(Arrays.asList("callJs:onVideoPlaying()", "callJs:VideoComplete('YOUR_TOPON_REWARD_ID')",
                "callJs:VideoClose()"), logs("MyNative", "callJs:"));
        assertEquals(1, ToponUtil.watchVideoTimes);
        // This is still true right after close; the wait below ends once it is false, and by then
        // the next video has loaded.
        assertTrue(JSBridge.isInVideoing);

        topon.showVideoAd("level1");
        assertEquals("暂无视频，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ToponUtil.watchVideoTimes);

        waitFor(() -> !JSBridge.isInVideoing);
        assertTrue(topon.isVideoAdReady());
        assertEquals(Arrays.asList("onRewardedVideoAdLoaded", "showVideoAd", "onRewardedVideoAdPlayStart",
                "onReward", "onRewardedVideoAdClosed", "showVideoAd", "onRewardedVideoAdLoaded"),
                logs("MobclickAgent", "onEvent").stream().map((m) -> m.split(" ")[1]).collect(Collectors.toList()));
        // The name passed to showVideoAd reaches analytics as msg.
        assertTrue(logs("MobclickAgent", "onEvent showVideoAd").get(0).contains("msg=level1"));
    }
}
