/*
 * Drives ToponUtil's banner on a 360x640 dp screen at xxhdpi. One dp is 3 px there, so the full
 * width is 1080 px and half of it is 540 px. The test checks that a loaded banner stays hidden and
 * is not reported until showBanner, and that modes 1 and 0 give the asserted sizes, margin and
 * gravity. It also checks that a closed banner goes back into the frame on the next show and that
 * hideBanner hides the frame.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BannerTest extends AppTest {
    @Test
    public void loadedBannerStaysHiddenUntilShown() throws Exception {
        startActivity();
        ToponUtil topon = ToponUtil.getIns();
        FrameLayout frame = ToponUtil.mBannerFrameLayout;
        waitFor(() -> frame.getVisibility() == View.GONE);
        // No show is reported yet, because ATBannerView fires onBannerShow only while it is shown
        // on screen.
        assertEquals(0, logs("MyNative", "onBannerShow").size());

        topon.showBanner(1);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertTrue(topon.isBannerLoaded);
        FrameLayout.LayoutParams left = (FrameLayout.LayoutParams) frame.getLayoutParams();
        assertEquals(540, left.width);
        assertEquals(181, left.height);
        assertEquals(160, left.leftMargin);
        assertEquals(Gravity.BOTTOM, left.gravity);

        topon.showBanner(0);
        FrameLayout.LayoutParams center = (FrameLayout.LayoutParams) frame.getLayoutParams();
        assertEquals(1080, center.width);
        assertEquals(262, center.height);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, center.gravity);

        // close fires onBannerClose, as a tap on the close button would.
        topon.mBannerView.close();
        topon.showBanner(0);
        assertEquals(frame, topon.mBannerView.getParent());
        assertTrue(topon.isBannerLoaded);

        topon.hideBanner();
        assertEquals(View.GONE, frame.getVisibility());
    }
}
