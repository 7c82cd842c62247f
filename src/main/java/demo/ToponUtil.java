/*
 * Wires the TopOn ad SDK into the app's single activity. init starts the SDK with the channel's
 * ids, builds a banner inside a frame placed over the content view, creates a rewarded video ad
 * and the interstitial, and starts polling that reloads the video until one loads. Ad events are
 * passed to the JavaScript side through JSBridge calls and stats, and JSBridge.isInVideoing marks
 * while a video plays. State lives in one lazily created instance plus static fields. Most view
 * work is posted to the UI thread of JSBridge.mMainActivity, so that activity must be set before
 * init or showBanner run.
 */
package demo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.china.api.ATChinaSDKHandler;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import util.TToast;

public class ToponUtil  {
    public static final String TAG = "MyNative";
    private static ToponUtil _Ins;
    /**
     * Creates the shared instance on the first call; there is no locking around the null check.
     */
    public static ToponUtil getIns() {
        if (_Ins == null) {
            _Ins = new ToponUtil();
        }
        return _Ins;
    }

    /**
     * The channel and its TopOn ids are read once at class load, so info holds the ad ids for
     * every ad created here.
     */
    static String channel = GameParamsConst.getUmChannel();
    static ToponInfo info = GameParamsConst.getToponByChannel(channel);

    /**
     * Set by init and used to build ad objects and to read the screen width, so those methods need
     * init to have run first.
     */
    static Activity context;

    // Rewardvideo
    ATRewardVideoAd mRewardVideoAd;
    /**
     * True between a successful video load and a failure; the 8-second poll in init reloads only
     * while this is false.
     */
    private boolean isLoadVideoOk = false;

    public void init(Activity a) {
        // isInitTopon is set only at the end, so a call after a completed init returns at once.
        if (isInitTopon) return;
        context = a;

        ATSDK.integrationChecking(context.getApplicationContext());
        ATSDK.init(context.getApplicationContext(), info.AppId, info.APPkey);
        Log.e(TAG, "TopOn SDK version: " + ATSDK.getSDKVersionName());
        ATChinaSDKHandler.requestPermissionIfNecessary(context);

        //初始化banner组件
        getIns().initBanner();
        Log.e(TAG, "LOADBANNER");

        //初始化激励视频组件
        initVideoAd();

        interstitialAd.init(context);

        //预处理激励视频,如果启动没有成功，轮询尝试
        Observable.interval(8, TimeUnit.SECONDS).doOnNext((l)->{
            if (!isLoadVideoOk) {
                Log.e(TAG, "loadVideo");
                if (JSBridge.mMainActivity != null) {
                    JSBridge.mMainActivity.runOnUiThread(() -> {
                        if (mRewardVideoAd != null)
                            mRewardVideoAd.load();
                    });
                }
            }
        }).subscribe();
        isInitTopon = true;
    }

    //激励视频部分

    public void initVideoAd() {
        // Any earlier ad object is replaced, and the listener below reports every event through
        // JSBridge.
        mRewardVideoAd = new ATRewardVideoAd(context, info.rewardId);
        ATRewardVideoListener nativeListener = new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                isLoadVideoOk = true;
                Log.e(TAG, "onRewardedVideoAdLoaded");
                JSBridge.adStats("onRewardedVideoAdLoaded", "", "");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
                Log.e(TAG, "onRewardedVideoAdFailed:" + errorCode.getFullErrorInfo());
                isLoadVideoOk = false;
                JSBridge.adStats("onRewardedVideoAdFailed", errorCode.getFullErrorInfo(), "");
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                Log.e(TAG, entity.getChannel());
                // isInVideoing stays true until 5 seconds after the close callback.
                JSBridge.isInVideoing = true;
                JSBridge.nativeCallJs_onVideoPlaying();
                JSBridge.adStats("onRewardedVideoAdPlayStart", "", "");
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + errorCode.getFullErrorInfo());
                JSBridge.nativeCallJs_onVideoPlayFailed();
                JSBridge.adStats("onRewardedVideoAdPlayFailed", errorCode.getFullErrorInfo(), "");
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                // 关闭后重新加载下一个视频
                mRewardVideoAd.load();
                JSBridge.nativeCallJs_VideoClose();
                JSBridge.adStats("onRewardedVideoAdClosed", "", "");
                // Clearing isInVideoing waits 5 seconds after close.
                Observable.timer(5, TimeUnit.SECONDS).doOnNext((l)-> {
                    JSBridge.isInVideoing = false;
                }).subscribe();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            }

            @Override
            public void onReward(ATAdInfo entity) {
                //发放奖励
                JSBridge.adStats( "onReward", "", "");
                // Tells the JavaScript side the reward is due, passing the ad's network placement
                // id.
                JSBridge.nativeCallJs_VideoComplete(entity.getNetworkPlacementId());
            }
        };

        mRewardVideoAd.setAdListener(nativeListener);
    }
    public boolean isVideoAdReady() {
        // Reads mRewardVideoAd directly, so initVideoAd must have run first.
        return mRewardVideoAd.isAdReady();
    }

    //广告曝光了，看完视频的累加值
    public static int watchVideoTimes = 0;
    /**
     * msg is only passed to the stats call; nothing is shown if the ad or the activity is missing,
     * and a toast appears when no ad is ready.
     */
    public void showVideoAd(String msg) {
        JSBridge.adStats("showVideoAd", "", msg);
        if (mRewardVideoAd != null && JSBridge.mMainActivity != null) {
            if (mRewardVideoAd.isAdReady()) {
                mRewardVideoAd.show(JSBridge.mMainActivity);
                watchVideoTimes++;
            } else {
                TToast.show("暂无视频，请稍后再试");
            }
        }
    }

    //广告图部分

    ATBannerView mBannerView;
    boolean isInitBanner = false;
    boolean isInitTopon = false;
    /**
     * Holds the banner view; it is added once to the activity's content view and then shown or
     * hidden through its visibility.
     */
    static FrameLayout mBannerFrameLayout;
    ViewGroup mMainFrameLayout = null;
    public void initBanner() {
        if(isInitBanner) return;
        // The flag is set before the work, so a repeated call does nothing.
        isInitBanner = true;

        Log.e(TAG, "initBanner");
        mMainFrameLayout = JSBridge.mMainActivity.findViewById(android.R.id.content);

        mBannerView = new ATBannerView(context);

        mBannerView.setPlacementId(info.banner);
        mBannerFrameLayout = new FrameLayout(context);
        mBannerFrameLayout.addView(mBannerView);

        mMainFrameLayout.addView(mBannerFrameLayout);

        ATBannerListener mBannerListener = new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                Log.e(TAG, "banner loaded");
                // A freshly loaded banner is hidden until showBanner makes the frame visible.
                hideBanner();
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.e(TAG, "onBannerFailed:" + adError.getFullErrorInfo());
                // isBannerLoaded drives the 6-second reload loop below and turns true only in
                // onBannerShow.
                isBannerLoaded = false;
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.e(TAG, "onBannerShow:" + entity.getAdNetworkType());
                isBannerLoaded = true;
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // After a close the frame stays attached but no longer holds the banner view,
                // until showBanner puts it back.
                if (mBannerView != null && mBannerView.getParent() != null)
                    ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);

                isBannerLoaded = false;
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.e(TAG, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
            }
        };
        mBannerView.setBannerAdListener(mBannerListener);
        mBannerView.loadAd();

        // 未加载成功时每6秒重试
        Observable.interval(6, TimeUnit.SECONDS).subscribe((l)-> JSBridge.mMainActivity.runOnUiThread(()->{
            if (!isBannerLoaded) {
                mBannerView.loadAd();
            }
        }));
    }

    private FrameLayout.LayoutParams layout_center() {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Banner height follows a 600:90 ratio plus 100 pixels, e.g. a width of 1080 gives 1080 *
        // 90 / 600.0 = 162, so the height is 262.
        int height = (int)(width * 90 / 600.0) + 100;
        FrameLayout.LayoutParams parm = new FrameLayout.LayoutParams(width, height);
        parm.gravity = Gravity.BOTTOM | Gravity.CENTER;
        return parm;
    }
    private FrameLayout.LayoutParams layout_left() {
        // Half the screen width, e.g. 1080 gives 540 wide and 540 * 90 / 600.0 + 100 = 181 high.
        int width = context.getResources().getDisplayMetrics().widthPixels / 2;
        int height = (int)(width * 90 / 600.0) + 100;
        FrameLayout.LayoutParams parm = new FrameLayout.LayoutParams(width, height);
        parm.gravity = Gravity.BOTTOM;
        // The left margin is a fixed 160 pixels.
        parm.leftMargin = 160;
        return parm;
    }

    boolean isBannerLoaded = false;
    public void showBanner(int layout) {
        if (mBannerView != null) {
            JSBridge.mMainActivity.runOnUiThread(() -> {
                // Puts back the banner view that onBannerClose removed, before the frame is made
                // visible.
                if (mBannerView.getParent() == null)
                    mBannerFrameLayout.addView(mBannerView);
                // Layout 1 uses the half-width frame shifted left; any other value uses the
                // full-width frame centred at the bottom.
                if (layout == 1) {
                    mBannerFrameLayout.setLayoutParams(layout_left());
                    mBannerFrameLayout.setVisibility(View.VISIBLE);
                }
                else {
                    mBannerFrameLayout.setLayoutParams(layout_center());
                    mBannerFrameLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void hideBanner() {
        if (mBannerView != null) {
            // Only the frame is hidden; the banner view stays inside it and isBannerLoaded is
            // unchanged.
            mBannerFrameLayout.setVisibility(View.GONE);
        }
    }

    //插屏广告部分
    public InterstitialAd interstitialAd = new InterstitialAd();

    //原生广告部分
    public NativeAds nativeAds = new NativeAds();
}
