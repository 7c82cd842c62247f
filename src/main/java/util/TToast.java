/*
 * Shows a short toast over MainActivity from any thread, by posting to the UI thread;
 * JSBridge.mMainActivity must already be set.
 */
package util;

import android.widget.Toast;

import demo.JSBridge;

public class TToast {
    public static void show(String text) {
        JSBridge.mMainActivity.runOnUiThread(() -> Toast.makeText(JSBridge.mMainActivity, text, Toast.LENGTH_SHORT).show());
    }
}
