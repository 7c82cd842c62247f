/*
 * Starts Umeng when the process starts, before any activity, and then asks Umeng for the device
 * OAID, which it keeps in a static field for getOaid.
 */
package demo;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

public class NonStopKnightApplication extends Application {
    private static String oaid = "";

    /** "" until the Umeng SDK has given the device's OAID. */
    public static String getOaid() {
        return oaid;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        UmengUtil.init(this);
        UMConfigure.getOaid(this, (id) -> oaid = id);
    }
}
