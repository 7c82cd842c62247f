/*
 * Carries events between native code and the game page. Ad events go to Umeng analytics with error
 * and msg fields, and video results go to the page's JavaScript callbacks. Everything goes through
 * mMainActivity, which MainActivity.onCreate sets, so no call may come before that.
 */
package demo;

import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class JSBridge {
    public static MainActivity mMainActivity;
    public static boolean isInVideoing = false;

    public static void adStats(String event, String error, String msg) {
        Map<String, String> map = new HashMap<>();
        map.put("error", error);
        map.put("msg", msg);
        MobclickAgent.onEvent(mMainActivity, event, map);
    }

    public static void nativeCallJs_onVideoPlaying() {
        callJs("onVideoPlaying()");
    }

    public static void nativeCallJs_onVideoPlayFailed() {
        callJs("onVideoPlayFailed()");
    }

    public static void nativeCallJs_VideoClose() {
        callJs("VideoClose()");
    }

    public static void nativeCallJs_VideoComplete(String placementId) {
        callJs("VideoComplete('" + placementId + "')");
    }

    static void callJs(String js) {
        // WebView may only be used on the UI thread, so the script is posted there whichever
        // thread calls callJs; the null callback drops the script's result.
        mMainActivity.runOnUiThread(() -> {
            Log.e(ToponUtil.TAG, "callJs:" + js);
            mMainActivity.webView.evaluateJavascript(js, null);
        });
    }
}
