// Stand-in for the TopOn ad SDK: asks for no permission.
package com.anythink.china.api;

import android.content.Context;

public class ATChinaSDKHandler {
    public static void requestPermissionIfNecessary(Context context) {
    }
}
