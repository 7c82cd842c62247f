/*
 * Sets up Umeng analytics and a one-time account registration. init starts the Umeng SDK with the
 * channel, then registAndLogin polls until a device id can be saved as the open id, registers it
 * once, and then logs in with it. The id comes from UMID, or from OAID once a 30-second check
 * still finds UMID empty.
 */
package demo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class UmengUtil {
    public static final String TAG = "MyNative";
    public static String openIdKey = "openId";

    private static boolean isInit = false;
    private static Context context;
    static SharedPreferences sharedPreferences;
    /**
     * Opens the "userInfo" preferences lazily from the context set by init; before init the
     * exception is caught and null is returned.
     */
    public static SharedPreferences getSharedPreferences() {
        try {
            if (sharedPreferences == null) {
                sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sharedPreferences;
    }
    public static void registAndLogin(String loginKey) {
        // Every 2 seconds on the UI thread, registration runs only while no open id is stored yet.
        Observable.interval(2, TimeUnit.SECONDS).doOnNext((i) -> {
            if (JSBridge.mMainActivity == null) return;
            JSBridge.mMainActivity.runOnUiThread(() -> {
                if (StorageUtils.get(openIdKey).equals("")) {
                    String openId = getUMIDString();
                    Log.e(TAG, "openid:" + openId);
                    if (!openId.equals("")) {
                        StorageUtils.save(openIdKey, openId);
                        Log.e(TAG, "regist:" + StorageUtils.get(openIdKey));
                        StorageUtils.save("regist", "ok");

                        LaiwanAPI.register(openId);
                    }
                }
            });
        }).takeWhile((i) -> StorageUtils.get(openIdKey).equals(""))
                .mergeWith(Observable.timer(6, TimeUnit.SECONDS))
                .doOnComplete(() -> {
                    LaiwanAPI.login(StorageUtils.get(openIdKey));
                })
                .subscribe();
    }

    private static boolean useOaid = false;
    public static String getUMIDString() {
        if (useOaid) return NonStopKnightApplication.getOaid();
        String openId = UMConfigure.getUMIDString(JSBridge.mMainActivity);
        // A null UMID becomes an empty string so callers can compare it with equals.
        if (openId != null) return openId;
        return "";
    }

    public static void init(Application context) {
        if(isInit) return;
        UmengUtil.context = context;
        String channel = GameParamsConst.getUmChannel();
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        String model = Build.MODEL;
        String Device=Build.DEVICE;
        String brand=Build.BRAND;
        String osVersion=Build.VERSION.RELEASE;
        Log.e(TAG, "手机信息:" + model + "  DEVICE:" + Device + " BRAND:" + brand + " RELEASE:" + osVersion + "来玩渠道:" + channel);

        registAndLogin("");

        //30秒后仍取不到UMID则改用OAID
        Observable.timer(30, TimeUnit.SECONDS).subscribe((i)->{
            if (getUMIDString() == null || getUMIDString().equals("")) {
                useOaid = true;
                Log.e(TAG, "getOaid:" + NonStopKnightApplication.getOaid());
            }
        });
        isInit = true;
    }
    public static void onDestroy(Activity mainActivity) {
        MobclickAgent.onKillProcess(mainActivity);
    }
}
