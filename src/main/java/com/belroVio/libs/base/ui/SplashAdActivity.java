/*
 * Runs the launch splash screen. It checks the static configuration, asks for the ad switches, a
 * version check and member info, and once the version reply arrives it loads a splash ad from
 * either the GDT or the CSJ SDK into a container, then starts the main activity. Which SDK is used
 * depends on local preference flags plus a remote switch bean, and a stored counter makes them
 * alternate when both are on. Failures, dismissals and an empty choice all funnel into
 * isAgainOpenAD, which allows two load attempts before moving on. A five-second timer and the skip
 * view can also move on, and jumpWhenCanClick is the one exit, guarded so the main screen is
 * started at most once.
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
import com.belroVio.libs.base.ui.popup.Utils;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberGetInfoPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.VersionAdSwitchPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.VersionUpdatePresenter;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.view.IGetVersionView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.BaseStringUtils;
import com.belroVio.libs.utils.CsjUtls.SplashClickEyeManager;
import com.belroVio.libs.utils.CsjUtls.TTAdManagerHolder;
import com.belroVio.libs.utils.CsjUtls.UIUtils;
import com.belroVio.libs.utils.DrawUtilss;
import com.belroVio.libs.utils.KeySignUtils;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.belroVio.libs.utils.gdtUtlis.DemoBiddingC2SUtils;
import com.belroVio.libs.utils.gdtUtlis.DemoUtil;
import com.belroVio.libs.utils.gdtUtlis.DownloadConfirmHelper;
import com.lib.cooby.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/*开屏广告*/
public class SplashAdActivity extends BaseActivity implements IGetVersionView {

    private CSJSplashAd mSplashAd;
    private static final String TAG = "SplashAdActivity";
    /**
     * Preference key for the rotation counter in getSplashAdType. When both SDKs are enabled it
     * holds 1 or 2, which decides the next SDK.
     */
    public static final String KEY_SPLASH_AD_TYPE = "KEY_SPLASH_AD_TYPE";
    /**
     * Preference key for the index of the next GDT position id, used by fetchSplashAD to step
     * through a comma-separated list in order.
     */
    public static final String GET_FETCH_SPLASH_NUM_KEY = "GET_FETCH_SPLASH_NUM_KEY";
    private FrameLayout container;
    private TextView tv_show_ad;
    private RelativeLayout rlSkipButton;
    private RelativeLayout rlSkipButton1;
    /**
     * Set true when either SDK reports an ad on screen. After that the timeout does nothing, and
     * isAgainOpenAD jumps to the main screen instead of loading another ad. It is reset in
     * onDestroy.
     */
    private boolean isSuccessAd = false;
    private SplashAD splashAD;


    /**
     * 是否已开启瞬间点击按钮, 默认false
     */
    private boolean mIsSplashClickEye = false;
    private SplashClickEyeManager mSplashClickEyeManager;//穿山甲
    /**
     * Set after finish() in jumpWhenCanClick. Later calls from the timer, close callbacks or the
     * skip view then return without starting a second main activity.
     */
    private boolean isFinish = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_full;
    }


    @Override
    protected void afterCreate() {
        // Presenters, VersionAdSwitchBean and the package helpers below all read
        // RxApp.application, so it must be initialised before anything else when this activity
        // starts first.
        if (RxApp.application == null) {
            RxApp.getInstance().init(this.getApplication());
        }
        Log.e("测试开屏所用时间: afterCreate", System.currentTimeMillis() + "");

        //1.检测配置是否正常。
        if (Constants.MAIN_PATH == null) {
            // Each required static setting is checked before any UI work. If one is missing, the
            // activity finishes without starting the main screen, because jumpWhenCanClick needs
            // MAIN_PATH and later steps read the others.
            Log.e("afterCreate: ", "Constants.MAIN_PATH 路径还未初始化。");
            this.finish();
            return;
        }
        if (Constants.isFirst == null) {
            Log.e("afterCreate: ", "Constants.isFirst 还未初始化，在 MainActivity 初始化，Constants.isFirst = MainActivity.isFirst");
            this.finish();
            return;
        }
        if (Constants.GDT_APP_ID == null) {
            Log.e("afterCreate: ", "Constants.GDT_APP_ID还未初始化，在 MainAppcition 初始化，Constants.GDT_APP_ID = MainActivity.APPID");
            this.finish();
            return;
        }
        if (Constants.IS_FIRST_OPEN == null) {
            Log.e("afterCreate: ", "Constants.IS_FIRST_OPEN还未初始化");
            this.finish();
            return;
        }
        if (BaseStringUtils.isEmpty(Constants.APP_PACKAGE_NAME)) {
            Log.e("afterCreate: ", "Constants.APP_PACKAGE_NAME 还未初始化");
            this.finish();
            return;
        }
        initUI();

        // When the preference stored under the key Constants.IS_FIRST_OPEN is empty, only the UI
        // is set up. No requests and no timeout are started, so nothing moves the screen on from
        // here. The popup's runApp callback calls afterCreate again.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""))) {
        } else {
            //设置广告不展示
            PublicSp.setIsOpenCharging(false);
            // Clears the charging flag first, then requests the ad switches keyed by this app's
            // package name and version code.
            new VersionAdSwitchPresenter(this).getVersionAdSwitch(Utils.getPackageName(RxApp.application), Utils.getVersionCode(RxApp.application));

            //先请求判断接口。
            new VersionUpdatePresenter(this).getVersion();
            //请求其他参数。
            new MemberGetInfoPresenter(this).getMemberGetInfo(DrawUtilss.getPhoneState(SplashAdActivity.this), getPackageName(), getPackageName());
            KeySignUtils.logSignDataDebug(this);

            // Started after the requests so the user moves on after five seconds if no ad has
            // shown, whatever the network replies do.
            timeOut();
        }
    }


    /*设置重新加载次数*/
    private int SHOW_AD_NUM = 0;

    /**
     * Shared fallback for version success, failed or dismissed ads, closes and the "no SDK" case.
     * Trace: the version reply raises SHOW_AD_NUM 0→1 and loads; a failure raises it 1→2 and loads
     * again; the next failure sees 2 and jumps. So there are at most two load attempts, and a type
     * of -1 walks the same counter to the jump. The return value is always false.
     */
    private boolean isAgainOpenAD() {
        Log.e(TAG, "isAgainOpenAD: ");
        rlSkipButton.setVisibility(View.GONE);
        rlSkipButton1.setVisibility(View.GONE);
        tv_show_ad.setVisibility(View.GONE);

        isFirstError = false;

        if (isSuccessAd) {
            jumpWhenCanClick();
            return false;
        }
        if (SHOW_AD_NUM == 0 || SHOW_AD_NUM == 1) {
            SHOW_AD_NUM++;
            openSplashAd();
        } else {
            SHOW_AD_NUM++;
            jumpWhenCanClick();
        }
        return false;
    }

    /**
     * Shows this app's own launcher icon in ad_logo, read from its ApplicationInfo. A failed
     * lookup is only logged and leaves the view unchanged.
     */
    private void setAdLogo() {
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            ImageView adLogo = findViewById(R.id.ad_logo);
            adLogo.setImageResource(appInfo.icon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    private void initUI() {
        container = findViewById(R.id.splash_container);
        tv_show_ad = findViewById(R.id.tv_show_ad);
        rlSkipButton = findViewById(R.id.rl_skip_button);
        rlSkipButton1 = findViewById(R.id.rl_skip_button1);

        setAdLogo();

        // The skip view leaves at once, whether or not an ad is loading or showing.
        findViewById(R.id.skip_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpWhenCanClick();
            }
        });
    }


    /**
     * 加载开屏广告
     */
    private void openSplashAd() {
        // -1 means neither SDK is enabled. It re-enters isAgainOpenAD, which counts it as an
        // attempt, so after two rounds the user is sent on.
        int splashAdType = getSplashAdType();
        switch (splashAdType) {
            case -1:
                isAgainOpenAD();
                break;
            case 0://广点通
                openGdtAd();
                break;
            case 1://穿山甲
                showCsjSplashAd();
                break;
        }
    }


    /**
     * Hands the ad, its view and the window's decor view to the SplashClickEyeManager singleton.
     * It does nothing unless both arguments are non-null.
     */
    private void initSplashClickEyeData(CSJSplashAd splashAd, View contentView) {
        if (splashAd != null && contentView != null) {
            mSplashClickEyeManager = SplashClickEyeManager.getInstance();
            mSplashClickEyeManager.setCSJSplashInfo(splashAd, contentView, getWindow().getDecorView());
        }
    }


    /**
     * 获取广告类型
     * 如果只打开了一种广告则显示该种
     * 如果两种都打开则轮流显示（gdt和csj）
     * 都未打开返回 -1
     */
    public static int getSplashAdType() {
        // Each SDK counts as enabled only when three things hold: the global ad flag equals
        // Constants.IS_OPEN_GAME, its local flag is "1", and its remote kp switch is "1".
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);

        boolean iscsj = false;
        //1.先判断穿山甲开没开。
        if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) &&
                "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(versionAdSwitchBean.getCsj().getKp())) {
            //穿山甲总开关打开、本地广告开启、动态广告开启
            iscsj = true;
        } else iscsj = false;

        boolean isgdt = false;
        //2.再判断广点通开没开。
        if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) &&
                "1".equals(PublicSp.getad_is_open_gdt_on()) && "1".equals(versionAdSwitchBean.getGdt().getKp())) {
            //广点通总开关打开、本地广告开启、动态广告开启
            isgdt = true;
        } else isgdt = false;

        if (!iscsj && !isgdt) return -1;
        else if (iscsj && !isgdt) return 1;
        else if (!iscsj && isgdt) return 0;
        else if (iscsj && isgdt){
            //轮流显示。
            new Random().nextInt();
            // Rotation trace: stored 1 gives adType 1, stores 2 and returns 1 (CSJ). Next time,
            // stored 2 gives adType 0, stores 1 and returns 0 (GDT). The default of 1 means the
            // first run picks CSJ.
            Integer splashAdType = SharedPreferencesUtils.getInt(KEY_SPLASH_AD_TYPE, 1);
            int adType = (splashAdType % 2);
            SharedPreferencesUtils.setInt(KEY_SPLASH_AD_TYPE,adType + 1);
            return adType % 2;
        }else return -1;
    }

    /**
     * Re-checks the same three GDT conditions as getSplashAdType. If any check fails, or reading
     * the switches throws, this is treated as a failed attempt.
     */
    private void openGdtAd() {
        try {
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
            boolean isShowAd = Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) &&
                    "1".equals(PublicSp.getad_is_open_gdt_on()) && "1".equals(versionAdSwitchBean.getGdt().getKp());
            if (!isShowAd) {//不展示广告
                isAgainOpenAD();
            } else {
                //展示广点通广告。
                showGdtAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
            isAgainOpenAD();
        }
    }

    /**
     * Does not load an ad into an activity that is already finishing. A fetch delay of 0 is passed
     * through to the SplashAD constructor.
     */
    private void showGdtAd() {
        if (isFinishing()) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        fetchSplashAD(this, container, Constants.SplashPosID, new SplashADListener() {
            @Override
            public void onADDismissed() {
                // Dismissal comes after an ad was shown, so isSuccessAd is already true and
                // isAgainOpenAD goes to the main screen. The container is then emptied.
                Log.i("AD_DEMO", "SplashADDismissed");
                //点击关闭
                isAgainOpenAD();
                if (container != null) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                // No ad from GDT counts as one failed attempt and may trigger the second load.
                Log.e("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",
                        error.getErrorCode(), error.getErrorMsg()));
                isAgainOpenAD();
            }

            @Override
            public void onADPresent() {
                Log.e("AD_DEMO", "SplashADPresent");
                // Marks success so the five-second timeout and further retries stop.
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

            @Override
            public void onADLoaded(long expireTimestamp) {
                // The ad was only fetched, not shown. It is displayed here, after the bidding
                // report, using the splashAD field assigned in fetchSplashAD.
                Log.e("AD_DEMO", "SplashADFetch"
                        + " expireTimestamp: " + expireTimestamp
                        + ", eCPMLevel = " + splashAD.getECPMLevel()
                        + ", ECPM: " + splashAD.getECPM()
                        + ", testExtraInfo:" + splashAD.getExtraInfo().get("mp")
                        + ", request_id:" + splashAD.getExtraInfo().get("request_id")
                );

                /**
                 * 如果使用自定义 dialog，使用 setDownloadConfirmListener 方法设置弹窗回调。
                 */
                if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                    splashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }

                // The win/loss report and the optional bid value are set on the ad before showAd
                // is called.
                reportBiddingResult(splashAD);
                splashAD.showAd(container);
            }
        }, 0);
    }

    private void reportBiddingResult(SplashAD splashAD) {
        /** 竞胜上报 */
        DemoBiddingC2SUtils.reportBiddingWinLoss(splashAD);

        if (DemoUtil.isNeedSetBidECPM()) {
            // Sets a fixed bid eCPM only when DemoUtil says one is needed.
            splashAD.setBidECPM(300);
        }
    }

    /**
     * 此方法用于请求广告，多个广告位按次序轮流使用
     */
    private void fetchSplashAD(Activity activity, ViewGroup container, String
            posId, SplashADListener adListener, int fetchDelay) {
        // The counter picks a slot in order and overwrites the random pick. Example: ids "a,b,c"
        // with stored 4 gives i = 1, so "b" is used and 2 is stored, and the next fetch uses "c".
        int num = SharedPreferencesUtils.getInt(GET_FETCH_SPLASH_NUM_KEY, 0);
        String[] strings = posId.split(",");
        // Only a string of commas alone splits to an empty array. Nothing is then fetched and no
        // listener callback follows.
        if (strings == null || strings.length == 0) {
            return;
        }
        int arrayLength = strings.length;
        Random random = new Random();
        int i = random.nextInt(arrayLength);
        i = (num % strings.length);
        posId = strings[i];
        SharedPreferencesUtils.setInt(GET_FETCH_SPLASH_NUM_KEY, (i + 1));

        // The field is assigned before the fetch so that listener callbacks reading splashAD see
        // this instance.
        splashAD = new SplashAD(activity, posId, adListener, fetchDelay);
        // 单独拉取广告，不展示；拉取成功后在 onADLoaded 中调用 showAd 展示
        splashAD.fetchAdOnly();
    }


    /**
     * Re-checks the same three CSJ conditions as getSplashAdType, and treats a failed check as a
     * failed attempt.
     */
    private void showCsjSplashAd() {
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        boolean isShowAd = Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) &&
                "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(versionAdSwitchBean.getCsj().getKp());
        if (!isShowAd) {//不展示广告
            isAgainOpenAD();
        } else {
            //展示穿山甲广告
            showCsjSplashAd1();
        }
    }


    /**
     * 创建开屏广告
     */
    private void showCsjSplashAd1() {
        // Unlike the GDT path, a CSJ position id is picked at random from the comma-separated
        // list, with no stored counter.
        String csj_splash_pos_id = Constants.CSJ_SPLASH_POS_ID;
        String[] string = csj_splash_pos_id.split(",");
        if (string.length == 0) {
            return;
        }
        ArrayList<String> strings = new ArrayList<>(Arrays.asList(string));
        if (strings.size() == 0) {
            return;
        }
        int i = new Random().nextInt(strings.size());
        String codeID = strings.get(i);

        //1.创建splashNative
        AdSlot adSlot = null;
        // Both the express size (in dp) and the image size (in px) request a full-screen ad.
        int width = UIUtils.getScreenWidthInPx(this);
        int heightPx = UIUtils.getScreenHeight(this);

        float widthDp = UIUtils.getScreenWidthDp(this);
        float heightDp = UIUtils.px2dip(this, heightPx);

        adSlot = new AdSlot.Builder()
                .setCodeId(codeID)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .setImageAcceptedSize(width, heightPx)
                .build();
        TTAdManagerHolder.get();
        // The load has a 3500 ms timeout. The ad is attached on render success rather than load
        // success, and either a load or render failure counts as a failed attempt.
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError adError) {
                Log.e("onSplashLoadFail: ", adError.getMsg());
                isAgainOpenAD();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {

                showSplashAd(csjSplashAd);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError adError) {
                isAgainOpenAD();
            }
        }, 3500);
    }


    /**
     * 跳转到相应页面
     */
    private void jumpWhenCanClick() {
        // The guard makes repeated calls harmless once finishing has begun. If the class named by
        // MAIN_PATH cannot be loaded, nothing is started, but the activity still finishes below.
        try {
            if (SplashAdActivity.this.isFinishing() || isFinish) return;
            Class<?> mainClass = Class.forName(Constants.MAIN_PATH);
            startActivity(new Intent(SplashAdActivity.this, mainClass));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        try {
            finish();
            isFinish = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * One-shot five-second check posted on the container's handler. It is skipped when initUI has
     * not set the container, and does nothing if an ad has shown or the activity is finishing.
     */
    private void timeOut() {
        if (container == null) {
            return;
        }
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSuccessAd) return;
                if (SplashAdActivity.this.isFinishing()) return;
                jumpWhenCanClick();
            }
        }, 1000 * 5);
    }


    @Override
    public void getVersionSuccess(VersionDataBean versionData) {
        isAgainOpenAD();
    }

    @Override
    public void getVersionFailure() {
        jumpWhenCanClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Constants.isFirst) isSplash2 = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the success flag when the activity is destroyed.
        isSuccessAd = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back and home key events are consumed here, so they do not close the splash screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, anchored on skip_view. The popup's runApp callback re-enters
        // afterCreate, running the configuration checks and, if the preference is now set, the
        // requests and timeout.
        PopupProtocol.showPopupProtocol(this, findViewById(R.id.skip_view), new IProtocolPopupView() {
            @Override
            public void showWeb(int type, String url, String title) {
                WebActivity.newIntent(mContext, url);
            }

            @Override
            public void runApp() {
                afterCreate();

            }
        }, Constants.PERMISSIONS_POPUP);
    }


    /**
     * The listener is set before the view is attached. Show marks success, and close jumps to the
     * main screen and then raises SHOW_AD_NUM.
     */
    public void showSplashAd(CSJSplashAd csjSplashAd) {
        // 广告展示与关闭回调
        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                isSuccessAd = true;
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                jumpWhenCanClick();
                SHOW_AD_NUM++;
            }
        });
        //获取广告视图
        View splashView = csjSplashAd.getSplashView();
        // A View can have only one parent, so it is detached from any previous parent first;
        // otherwise addView would throw IllegalStateException.
        UIUtils.removeFromParent(splashView);

        container.removeAllViews();
        //广告视图添加到自己的容器中
        container.addView(splashView);
    }
}
