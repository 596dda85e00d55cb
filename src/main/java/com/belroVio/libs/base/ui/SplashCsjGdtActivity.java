/*
 * Shows a full-screen splash ad before opening the app's main screen, trying two ad networks one
 * after the other. Once the protocol popup calls runApp, afterCreate checks the required Constants
 * and builds the UI. When the remote ad config request reports back, isAgainOpenAD steps a counter
 * through the CSJ source, then the GDT source, then jumpWhenCanClick. Every load failure, render
 * failure or ad close calls isAgainOpenAD again, so SHOW_AD_NUM is the shared state that orders
 * the chain. A 10-second timer started in afterCreate opens the main screen unless an ad has
 * reported being shown, and isFinsh stops the main screen from being started twice.
 */
package com.belroVio.libs.base.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.belroVio.libs.base.ui.popup.IProtocolPopupView;
import com.belroVio.libs.base.ui.popup.PopupProtocol;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.FlyVersionAdBean;
import com.belroVio.libs.utils.BaseStringUtils;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.belroVio.libs.utils.CsjUtls.SplashClickEyeManager;
import com.belroVio.libs.utils.CsjUtls.TTAdManagerHolder;
import com.belroVio.libs.utils.CsjUtls.UIUtils;
import com.belroVio.libs.utils.KeySignUtils;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.belroVio.libs.utils.gdtUtlis.DemoBiddingC2SUtils;
import com.belroVio.libs.utils.gdtUtlis.DemoUtil;
import com.belroVio.libs.utils.gdtUtlis.DownloadConfirmHelper;
import com.lib.cooby.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SplashCsjGdtActivity extends BaseActivity {


    /**
     * Preferences key holding the next GDT placement index, which fetchSplashAD uses to rotate
     * through the placements in turn.
     */
    public final static String GET_FETCH_SPLASH_NUM_KEY = "GET_FETCH_SPLASH_NUM_KEY";

    /**
     * Holds whichever ad view is on screen. It is set in initUI, so code that reads it must run
     * after initUI.
     */
    private FrameLayout container;

    private SplashAD splashAD;

    private CSJSplashAd mSplashAd;


    TextView tv_show_ad;

    private  RelativeLayout rlSkipButton, rlSkipButton1;
    /**
     * 10 * 1000 = 10000 ms, the delay after which the runnable posted by timeOut gives up waiting
     * for an ad.
     */
    private long countdownDuration = 10 * 1000;
    /**
     * Set to true by the "shown" callback of either network; once it is true, the timeout runnable
     * returns without leaving the splash.
     */
    private boolean isSuccessAd = false;

    private boolean mIsSplashClickEye = false;

    private SplashClickEyeManager mSplashClickEyeManager;


    /**
     * Set after finish() in jumpWhenCanClick, so that a second call (for example the timeout
     * firing after an ad close) returns before starting the main screen again.
     */
    private boolean isFinsh = false;
    /**
     * Position in the ad chain read by isAgainOpenAD: 0 means CSJ is next, 1 means GDT is next,
     * and 2 or more means go to the main screen. It only ever increases.
     */
    private int SHOW_AD_NUM = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so the back key cannot close the splash while ads
        // load.
        if (keyCode == KeyEvent.KEYCODE_BACK||keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (Constants.isFirst) {
            isSplash2=true;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_full;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change. When the popup calls runApp, afterCreate is posted 500 ms
        // later on tv_show_ad; showWeb opens the given address in WebActivity.
        PopupProtocol.showPopupProtocol(this, findViewById(R.id.skip_view), new IProtocolPopupView() {
            @Override
            public void runApp() {
                tv_show_ad.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SplashCsjGdtActivity.this.afterCreate();
                    }
                }, 500);

            }

            @Override
            public void showWeb(int num, String web, String webTag) {
                WebActivity.newIntent(mContext, web);
            }
        }, Constants.PERMISSIONS_POPUP);
    }

    /**
     * 初始化数据传入Manager类中
     *
     * @param ad       穿山甲SDK广告返回的实体类
     * @param decorLay Activity页面最外层的DecorView
     */
    private void initSplashClickEyeData(CSJSplashAd ad, View decorLay) {
        // If either the ad or its view is missing, the method returns and the manager is left
        // untouched.
        if (ad == null || decorLay == null) {
            return;
        }
        //创建开屏广告悬浮管理类单例对象
        mSplashClickEyeManager = SplashClickEyeManager.getInstance();
        // The singleton manager keeps the ad, the view passed in and this activity's decor view
        // together.
        mSplashClickEyeManager.setCSJSplashInfo(ad, decorLay, getWindow().getDecorView());
    }


    private void initUI() {
        container = this.findViewById(R.id.splash_container);
        tv_show_ad = this.findViewById(R.id.tv_show_ad);
        rlSkipButton = findViewById(R.id.rl_skip_button);
        rlSkipButton1 = findViewById(R.id.rl_skip_button1);
        setAdLogo();
        this.findViewById(R.id.skip_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpWhenCanClick();
            }
        });
    }


    private void setAdLogo() {
        try {
            // The app's own launcher icon, read from ApplicationInfo, is used as the splash logo.
            // If the package is not found, only the stack trace is printed.
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            ImageView img = findViewById(R.id.ad_logo);
            img.setImageResource(info.icon);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * These flags are static, so each SDK is initialised at most once per process, even if this
     * activity is created again.
     */
    private static boolean isInitCsjAdSdk = false;
    private static boolean isInitGdtAdSdk = false;

    @Override
    protected void afterCreate() {
        Log.e("测试开屏所用时间: afterCreate", "" + System.currentTimeMillis());

        // Each required Constants value is checked first; if any is missing, the activity finishes
        // at once instead of requesting ads.
        if (Constants.MAIN_PATH == null) {
            Log.e("afterCreate: ", "Constants.MAIN_PATH 路径还未初始化。");
            finish();
            return;
        }

        if (Constants.isFirst == null) {
            Log.e("afterCreate: ", "Constants.isFirst 还未初始化，在 MainActivity 初始化，Constants.isFirst = MainActivity.isFirst");
            finish();
            return;
        }

        if (Constants.GDT_APP_ID == null) {
            Log.e("afterCreate: ", "Constants.GDT_APP_ID还未初始化，在 MainAppcition 初始化，Constants.GDT_APP_ID = MainActivity.APPID");
            finish();
            return;
        }

        if (Constants.IS_FIRST_OPEN == null) {
            Log.e("afterCreate: ", "Constants.IS_FIRST_OPEN还未初始化");
            finish();
            return;
        }

        if (BaseStringUtils.isEmpty(Constants.APP_PACKAGE_NAME)) {
            Log.e("afterCreate: ", "Constants.APP_PACKAGE_NAME 还未初始化");
            finish();
            return;
        }

        // initUI must run before timeOut, because timeOut returns early while container is null.
        initUI();

        // The value stored under the key named by Constants.IS_FIRST_OPEN decides whether ads run.
        // When it is empty, the method stops after building the UI: no ad is requested and no
        // timeout is posted.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""))) {
            return;
        }

        // The ad chain starts from this callback whatever isOpen reports, so the first
        // isAgainOpenAD call happens only after the config request returns.
        FlyVersionAdBean.initFlyVersionAd(new FlyVersionAdBean.RequestFlyVersionAdBeanBack() {
            @Override
            public void OnRequestFlyVersionAdBeanBack(boolean isOpen) {
                Log.e("---------------: ", "接口请求回调" + System.currentTimeMillis());
                isAgainOpenAD();

            }
        });

        // The timer is posted straight away, so the 10-second limit covers the config request as
        // well as both ad loads.
        timeOut();
        PublicSp.setIsOpenCharging(false);
        KeySignUtils.logSignDataDebug(this);
        AdUtil.isOpenMainTcAdSuccess = false;

    }

    private void showCsjSplashAd1() {

        if (!isInitCsjAdSdk) {
            TTAdManagerHolder.init(this);
            isInitCsjAdSdk = true;
        }

        // When the CSJ switch is off, the chain moves straight on to the GDT source.
        if (!FlyVersionAdBean.get_CSJ_IS_OPEN_SPLASH_POS_ID()) {
            Log.e("---------------: ", "穿山甲广告开关关闭" + System.currentTimeMillis());

            isAgainOpenAD();
            return;
        }

        Log.e("---------------: ", "开始请求穿山甲开屏广告" + System.currentTimeMillis());
        // Constants.CSJ_SPLASH_POS_ID is a comma-separated list, and one entry is picked at
        // random: with two IDs, nextInt(2) gives index 0 or 1.
        String[] csj_splash_pos_ids = Constants.CSJ_SPLASH_POS_ID.split(",");


        // Returning here does not call isAgainOpenAD, so only the timeout runnable moves on from
        // this point.
        if (csj_splash_pos_ids.length == 0) {
            return;
        }

        List<String> list = new ArrayList<>(Arrays.asList(csj_splash_pos_ids));
        if (list.size() == 0) {
            return;
        }
        Random random = new Random();
        int i = random.nextInt(list.size());
        String codeId = list.get(i);

        // The express size is given in dp and the image size in px, both covering the full screen.
        int widthPixels = UIUtils.getScreenWidthInPx(this);
        int heightPixels = UIUtils.getScreenHeight(this);
        float screenWidthDp = UIUtils.getScreenWidthDp(this);
        float screenHeightDp = UIUtils.px2dip(this, heightPixels);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(screenWidthDp, screenHeightDp)
                .setImageAcceptedSize(widthPixels, heightPixels)
                .build();

        TTAdManagerHolder.get();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this);

        // The last argument, 3500, is the load timeout in milliseconds.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(final CSJSplashAd splashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.e("---------------: ", "穿山甲广告请求失败回调  - 失败原因" + error.getMsg());
                Log.e("onSplashLoadFail: ", error.getMsg());
                // The counter is 1 at this point, so this call requests the GDT ad.
                isAgainOpenAD();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Log.e("---------------: ", "穿山甲广告请求成功回调" + System.currentTimeMillis());
                showSplashAd(ad);

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                isAgainOpenAD();
            }
        }, 3500);
    }


    public void showSplashAd(CSJSplashAd ad) {
        // onSplashAdShow sets isSuccessAd so the timeout stops acting. onSplashAdClose calls
        // isAgainOpenAD while the counter is 1, so a closed CSJ ad leads on to the GDT source
        // rather than straight to the main screen.
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                isSuccessAd = true;
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {

            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                isAgainOpenAD();
            }

        });
        View splashView = ad.getSplashView();
        // The view is detached from any earlier parent and the container is cleared first, because
        // addView throws if the view still has a parent.
        UIUtils.removeFromParent(splashView);
        container.removeAllViews();
        container.addView(splashView);
    }

    private void showGdtAd() {

        if (!isInitGdtAdSdk) {
            GDTAdSdk.init(this, Constants.GDT_APP_ID);
            isInitGdtAdSdk = true;
        }

        // While finishing, the method returns without moving the chain on.
        if (isFinishing()) {
            return;
        }


        if (!FlyVersionAdBean.get_GDT_IS_OPEN_SPLASH_POS_ID()) {
            Log.e("---------------: ", "广点通广告开关关闭" + System.currentTimeMillis());
            isAgainOpenAD();
            return;
        }

        Log.e("---------------: ", "开始请求广点通开屏广告" + System.currentTimeMillis());
        container.setVisibility(View.VISIBLE);

        fetchSplashAD(this, container, Constants.SplashPosID, new SplashADListener() {
            @Override
            public void onADDismissed() {
                Log.i("AD_DEMO", "SplashADDismissed");

                // The counter is 2 here, so the dismissal leads to the main screen; the container
                // is cleared afterwards.
                isAgainOpenAD();
                if (container != null) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                Log.e("---------------: ", "广点通 - 广告请求失败回调" + System.currentTimeMillis());

                Log.e("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg()));
                // With the counter at 2, a failed GDT request goes straight to the main screen.
                isAgainOpenAD();
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                Log.e("---------------: ", "广点通 - 广告请求成功回调" + System.currentTimeMillis());

                // The splashAD field is assigned in fetchSplashAD before fetchAdOnly, so it is set
                // by the time this callback arrives.
                Log.e("AD_DEMO", "SplashADFetch expireTimestamp: " + expireTimestamp + ", eCPMLevel = " + splashAD.getECPMLevel()
                        + ", ECPM: " + splashAD.getECPM() + ", testExtraInfo:" + splashAD.getExtraInfo().get("mp") + ", request_id:" + splashAD.getExtraInfo().get("request_id"));

                if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                    splashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
                // The bidding result is reported before showAd puts the ad into the container.
                reportBiddingResult(splashAD);

                splashAD.showAd(container);
            }

            @Override
            public void onADPresent() {
                Log.e("AD_DEMO", "SplashADPresent");
                isSuccessAd = true;
            }

            @Override
            public void onADClicked() {
                Log.e("AD_DEMO", "SplashADClicked");
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                Log.e("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
            }

            @Override
            public void onADExposure() {
                Log.e("AD_DEMO", "SplashADExposure");
            }

        }, 0);
    }

    //依次尝试下一个广告来源，全部尝试过后进入主页
    private boolean isAgainOpenAD() {
        Log.e("SplashFullVideoActivity", "isAgainOpenAD: ");
        // The skip controls and label are hidden each time the chain moves on, whichever step
        // comes next.
        rlSkipButton.setVisibility(View.GONE);
        rlSkipButton1.setVisibility(View.GONE);
        tv_show_ad.setVisibility(View.GONE);
        isFirstError = false;
        // Trace: the first call moves the counter 0→1 and requests CSJ; a CSJ failure moves it 1→2
        // and requests GDT; a GDT failure or dismissal takes the default branch and opens the main
        // screen. Later calls also land in default, where isFinsh stops them.
        switch (SHOW_AD_NUM) {
            case 0:
                SHOW_AD_NUM++;
                showCsjSplashAd1();
                break;
            case 1:
                SHOW_AD_NUM++;
                showGdtAd();
                break;
            default:
                jumpWhenCanClick();
                SHOW_AD_NUM++;
                break;
        }

        // Always returns false; no caller here uses the result.
        return false;

    }

    private void timeOut() {
        if (container == null) {
            return;
        }
        Log.e("---------------: ", "请求超时-跳过广告  timeOut 1111" + System.currentTimeMillis());
        // By the time this runs, a shown ad or a finishing activity means the splash has already
        // moved on, so only a splash still waiting on ads jumps.
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSuccessAd) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                Log.e("---------------: ", "请求超时-跳过广告 timeOut 2222" + System.currentTimeMillis());
                jumpWhenCanClick();
            }
        }, countdownDuration);
    }

    private void jumpWhenCanClick() {
        try {
            Log.e("---------------: ", "jumpWhenCanClick ------" + System.currentTimeMillis());
            // A return inside the try leaves the method, so the finish() block below runs only
            // when the main screen has been started.
            if (isFinishing()) {
                return;

            }
            if (isFinsh) {
                return;
            }

            // The main activity class is loaded by name from Constants.MAIN_PATH. If it is not
            // found, the stack trace is printed and the activity still finishes below.
            Class<?> main = Class.forName(Constants.MAIN_PATH);

            Intent intent = new Intent(this, main);
            startActivity(intent);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        try {
            finish();
            isFinsh = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reportBiddingResult(SplashAD splashAD) {
        DemoBiddingC2SUtils.reportBiddingWinLoss(splashAD);
        // After the win/loss report, a fixed bid value is set on the ad when DemoUtil requires
        // one.
        if (DemoUtil.isNeedSetBidECPM()) {
            splashAD.setBidECPM(300);
        }
    }

    private void fetchSplashAD(Activity activity, ViewGroup adContainer, String posId, SplashADListener adListener, int fetchDelay) {

        // The GDT placement is chosen in rotation from the stored counter: with "a,b,c" and a
        // stored value of 4, 4 % 3 = 1 selects "b" and 2 is saved.
        int getNum = SharedPreferencesUtils.getInt(GET_FETCH_SPLASH_NUM_KEY, 0);
        String[] split = posId.split(",");
        if (split == null || split.length == 0) {
            return;
        }

        //1.创建一个Random类
        Random rand = new Random();
        int randPostion = rand.nextInt(split.length);//2.产生一个随机数

        int mPosition = getNum % split.length;

        String splashPosId = split[mPosition];
        // mPosition + 1 is stored rather than getNum + 1, so the saved value stays between 1 and
        // the number of placements.
        SharedPreferencesUtils.setInt(GET_FETCH_SPLASH_NUM_KEY, mPosition + 1);

        splashAD = new SplashAD(activity, splashPosId, adListener, fetchDelay);
        // fetchAdOnly only loads the ad; it is shown later from onADLoaded.
        splashAD.fetchAdOnly();
    }

}
