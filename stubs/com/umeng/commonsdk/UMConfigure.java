// Stand-in for the Umeng SDK: device ids made once on this device and kept in its preferences.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.UUID;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String umid;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        // Appkey, channel, device type and push secret are ignored here; Umeng starts its SDK with
        // them.
        umid = deviceId(context, "umid");
    }

    /** Null before init. */
    public static String getUMIDString(Context context) {
        return umid;
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid(deviceId(context, "oaid"));
    }

    private static String deviceId(Context context, String key) {
        SharedPreferences ids = context.getSharedPreferences("umeng_ids", Context.MODE_PRIVATE);
        if (!ids.contains(key)) ids.edit().putString(key, UUID.randomUUID().toString()).apply();
        return ids.getString(key, null);
    }
}
