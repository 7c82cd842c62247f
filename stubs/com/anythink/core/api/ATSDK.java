// Stand-in for the TopOn ad SDK: set up with the app's id and key.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    static String appId;

    public static void integrationChecking(Context context) {
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        Log.i("ATSDK", "init appId:" + appId + " appKey:" + appKey);
    }

    /**
     * Fixed here; the real SDK returns its version.
     */
    public static String getSDKVersionName() {
        return "stand-in";
    }
}
