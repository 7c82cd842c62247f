// Stand-in for the Umeng SDK: logs what analytics is given.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO }

    /**
     * Ignored here; Umeng sets its page collection mode.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.i("MobclickAgent", "onEvent " + eventId + " " + map);
    }

    public static void onKillProcess(Context context) {
        Log.i("MobclickAgent", "onKillProcess");
    }
}
