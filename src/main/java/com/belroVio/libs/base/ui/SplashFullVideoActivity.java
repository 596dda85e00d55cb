/*
 * Shows a launch screen that tries a series of splash ads and then starts the app's main activity.
 * When the protocol popup's runApp callback calls afterCreate, it checks the required Constants,
 * binds the views, starts a 5-second fallback timer and calls isAgainOpenAD. That method uses the
 * SHOW_AD_NUM counter to pick the next source. The failure, no-fill and dismissal callbacks call
 * isAgainOpenAD again, so control moves down the chain until an ad shows or the counter passes its
 * last case and jumpWhenCanClick starts the class named by Constants.MAIN_PATH. isSuccessAd, set
 * once an ad is on screen, stops the timer from leaving early, and isFinsh makes later calls to
 * jumpWhenCanClick do nothing.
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
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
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
import com.belroVio.libs.net.MyAdUtils.bean.FlyAdBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.view.IGetVersionView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.BaseStringUtils;
import com.belroVio.libs.utils.CsjUtls.SplashClickEyeManager;
import com.belroVio.libs.utils.CsjUtls.TTAdManagerHolder;
import com.belroVio.libs.utils.CsjUtls.UIUtils;
import com.belroVio.libs.utils.KeySignUtils;
import com.belroVio.libs.utils.PreferenceHelper;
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
import java.util.List;
import java.util.Random;


public class SplashFullVideoActivity extends BaseActivity implements IGetVersionView {
    /**
     * Preferences key that holds the index of the next GDT placement id; fetchSplashAD reads it
     * and stores the index after the one it used.
     */
    public static final String GET_FETCH_SPLASH_NUM_KEY = "GET_FETCH_SPLASH_NUM_KEY";
    TextView tv_show_ad;
    private FrameLayout container;
    private CSJSplashAd mSplashAd;
    private SplashClickEyeManager mSplashClickEyeManager;
    /**
     * Passed in milliseconds as the load timeout for the CSJ request in showCsjSplashAd;
     * showCsjSplashAd1 passes 3500 instead.
     */
    private long countdownDuration = 10000;
    private RelativeLayout rlSkipButton;
    private RelativeLayout rlSkipButton1;
    /**
     * Set true when a GDT or CSJ splash reports it is on screen; the runnable posted by timeOut
     * returns without leaving while it is true.
     */
    private boolean isSuccessAd = false;
    /**
     * Holds the ad from the latest fetchSplashAD so onADLoaded can read its eCPM and extra info
     * and then show it.
     */
    private SplashAD splashAD;
    private boolean mIsSplashClickEye = false;
    /**
     * Set after jumpWhenCanClick finishes the activity, so later callbacks or the timer return
     * early instead of starting the main screen a second time.
     */
    private boolean isFinsh = false;

    // Cycles through the configured placement ids, remembering the next one in preferences.
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, String posId, SplashADListener adListener, int fetchDelay) {
        int adNum = SharedPreferencesUtils.getInt(GET_FETCH_SPLASH_NUM_KEY, 0);
        String[] posIDs = posId.split(",");
        if (posIDs == null || posIDs.length == 0) {
            return;
        } else {
            Random random = new Random();
            int index = random.nextInt(posIDs.length);
            // Example: with "a,b,c" and a stored count of 4, index is 4 % 3 = 1, so "b" is used
            // and 2 is stored, giving "c" next time.
            index = adNum % posIDs.length;
            String posID = posIDs[index];
            SharedPreferencesUtils.setInt(GET_FETCH_SPLASH_NUM_KEY, index + 1);
            // fetchAdOnly only loads. The listener's onADLoaded then calls showAd on the
            // activity's container field.
            splashAD = new SplashAD(activity, posID, adListener, fetchDelay);
            splashAD.fetchAdOnly();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_full;
    }

    @Override
    protected void afterCreate() {
        // Runs from the protocol popup's runApp callback. Each check below finishes the activity
        // without opening the main screen, so every listed Constants value must be set before this
        // screen starts.
        Log.e("测试开屏所用时间: afterCreate", System.currentTimeMillis() + "");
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
        initUI();
        // With an empty IS_FIRST_OPEN preference it stops after binding views: no timer is armed
        // and no ad is requested.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""))) {
            return;
        }
        // The timer is armed before the first request, so an SDK that never calls back still ends
        // on the main screen after 5 seconds.
        timeOut();
        PublicSp.setIsOpenCharging(false);
        KeySignUtils.logSignDataDebug(this);
        isAgainOpenAD();
    }

    // Tries the ad sources in turn: CSJ, then GDT, then CSJ again, then opens the main screen.
    private boolean isAgainOpenAD() {
        Log.e("SplashFullVideoActivity", "isAgainOpenAD: ");
        rlSkipButton.setVisibility(View.GONE);
        rlSkipButton1.setVisibility(View.GONE);
        tv_show_ad.setVisibility(View.GONE);
        isFirstError = false;
        // The counter is raised before each source starts, so that source's failure callback lands
        // on the next case. For example, a failed CSJ load at count 1 leads to openGdtAd. The
        // result is false in every case.
        switch (SHOW_AD_NUM) {
            case 0:
                SHOW_AD_NUM++;
                showCsjSplashAd1();
                return false;
            case 1:
                SHOW_AD_NUM++;
                openGdtAd();
                return false;
            case 2:
                SHOW_AD_NUM++;
                openSplashAd();
                return false;
            default:
                jumpWhenCanClick();
                SHOW_AD_NUM++;
                return false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home are consumed by returning true, so the key cannot dismiss the splash;
        // other keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void jumpWhenCanClick() {
        try {
            if (isFinishing() || isFinsh) {
                return;
            }
            // If MAIN_PATH names no loadable class, the stack trace is printed and the activity
            // still finishes below.
            Class mainClass = Class.forName(Constants.MAIN_PATH);
            startActivity(new Intent(SplashFullVideoActivity.this, mainClass));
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


    @Override
    protected void onResume() {
        super.onResume();
        if (Constants.isFirst) {
            isSplash2 = true;
        }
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
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initUI() {
        container = this.findViewById(R.id.splash_container);
        tv_show_ad = findViewById(R.id.tv_show_ad);
        rlSkipButton = findViewById(R.id.rl_skip_button);
        rlSkipButton1 = findViewById(R.id.rl_skip_button1);
        setAdLogo();
        final View view = findViewById(R.id.skip_view);
        // The skip view lets the user go to the main screen at once, through the same guarded
        // jump.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpWhenCanClick();
            }
        });
    }

    /**
     * Reports the bidding result through DemoBiddingC2SUtils and, when DemoUtil.isNeedSetBidECPM
     * is true, sets an eCPM of 300. It is called before showAd.
     */
    private void reportBiddingResult(SplashAD splashAD) {
        DemoBiddingC2SUtils.reportBiddingWinLoss(splashAD);
        if (DemoUtil.isNeedSetBidECPM()) {
            splashAD.setBidECPM(300);
        }
    }

    private void setAdLogo() {

        try {
            // Uses the app's own icon, read from its ApplicationInfo, as the ad_logo image; if the
            // lookup fails the image is left as it is.
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            int resId = applicationInfo.icon;
            ((ImageView) this.findViewById(R.id.ad_logo)).setImageResource(resId);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void openFlyGdtAd() {

        try {
            FlyAdBean flyAdBean = JSON.parseObject(PreferenceHelper.getString(this, "FLY_AD_KEY",
                    "{}"), FlyAdBean.class);


            VersionAdSwitchBean bean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application,
                    "", 1);


            // GDT is tried only when GDT_APP_ID differs from APPID, the stored ad switch equals
            // IS_OPENAD and the gdt kp flag is "1". Any other value, or an exception, moves on
            // through isAgainOpenAD.
            if (!Constants.GDT_APP_ID.equals(Constants.APPID)) {
                if (Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd()) && "1".equals(bean.getGdt().getKp())) {
                    showGdtAd();
                    return;
                }
                isAgainOpenAD();
            } else {
                isAgainOpenAD();
            }
        } catch (Exception e) {
            e.printStackTrace();
            isAgainOpenAD();
        }


    }


    private void openGdtAd() {

        try {
            FlyAdBean flyAdBean = JSON.parseObject(PreferenceHelper.getString(this, "FLY_AD_KEY",
                    "{}"), FlyAdBean.class);
            VersionAdSwitchBean bean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application,
                    "", 1);
            // Requests the GDT splash only when the stored switch equals Constants.IS_OPENAD and
            // the gdt kp flag is "1". Otherwise, or if reading these settings throws, the chain
            // moves to the next case.
            if (Constants.IS_OPENAD.equals(PublicSp.getIsOpenAd()) && "1".equals(bean.getGdt().getKp())) {
                showGdtAd();
                return;
            }
            isAgainOpenAD();
        } catch (Exception e) {
            e.printStackTrace();
            isAgainOpenAD();
        }


    }

    private void showGdtAd() {
        if (isFinishing()) {
            return;
        }
        // The container is made visible before the fetch so that showAd in onADLoaded draws into a
        // visible view.
        container.setVisibility(View.VISIBLE);
        fetchSplashAD(this, container, Constants.SplashPosID, new SplashADListener() {
            @Override
            public void onADDismissed() {
                Log.i("AD_DEMO", "SplashADDismissed");
                // Dismissal calls isAgainOpenAD instead of going straight to the main screen. At
                // count 2 that is openSplashAd, so a CSJ splash can follow the GDT one.
                isAgainOpenAD();
                if (container != null) {
                    container.removeAllViews();
                }
            }
            @Override
            public void onNoAD(AdError adError) {
                Log.e("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError
                        .getErrorMsg()));
                // With no fill, isSuccessAd stays false and the chain goes on to the next source.
                isAgainOpenAD();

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

            @Override
            public void onADLoaded(long expireTimestamp) {
                Log.e("AD_DEMO", "SplashADFetch"
                        + " expireTimestamp: " + expireTimestamp
                        + ", eCPMLevel = " + splashAD.getECPMLevel()
                        + ", ECPM: " + splashAD.getECPM()
                        + ", testExtraInfo:" + splashAD.getExtraInfo().get("mp") + ", request_id:" +
                        splashAD.getExtraInfo()
                                .get("request_id"));
                // The custom download-confirm listener is attached only when
                // DownloadConfirmHelper.USE_CUSTOM_DIALOG is set.
                if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                    splashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
                reportBiddingResult(splashAD);
                splashAD.showAd(container);
            }
        }, 0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change. The popup's runApp callback is what calls afterCreate, and
        // showWeb opens the given url in WebActivity.
        PopupProtocol.showPopupProtocol(this, findViewById(R.id.skip_view), new IProtocolPopupView() {
            @Override
            public void runApp() {
                afterCreate();
            }

            @Override
            public void showWeb(int type, String url, String title) {
                WebActivity.newIntent(mContext, url);
            }
        }, Constants.PERMISSIONS_POPUP);
    }

    private void openSplashAd() {
        VersionAdSwitchBean bean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        // The CSJ retry needs the ad switch to equal IS_OPEN_GAME, not IS_OPENAD as on the GDT
        // path, plus the csj and tc preference flags and the csj kp flag all set to "1". Otherwise
        // the next isAgainOpenAD call reaches the default case and opens the main screen.
        if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) &&
                "1".equals(PublicSp.getad_is_open_csj_on()) &&
                "1".equals(PublicSp.getad_tc_on()) &&
                "1".equals(bean.getCsj().getKp()) &&
                "1".equals(PublicSp.getad_is_open_csj_on())) {
            showCsjSplashAd1();
            return;
        }
        isAgainOpenAD();
    }


    private void showCsjSplashAd() {
        String posId = Constants.CSJ_SPLASH_POS_ID;
        String[] spids = posId.split(",");
        if (spids.length == 0) {
            return;
        }


        List<String> posIdList = new ArrayList<String>(Arrays.asList(spids));
        if (posIdList.size() == 0) {
            return;
        }
        Random random = new Random();
        // One id is picked at random from the comma-separated CSJ list; with "a,b" each has half
        // the chance. Unlike fetchSplashAD, no position is stored.
        posId = posIdList.get(random.nextInt(posIdList.size()));

        // The express size is full screen in dp, and the image size is full screen in pixels.
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        float expressViewHeight = UIUtils.px2dip(this,
                UIUtils.getScreenHeight(this));
        int viewWidth = UIUtils.getScreenWidthInPx(this);
        int viewHeight = UIUtils.getScreenHeight(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(viewWidth, viewHeight)
                .build();
        // A load or render failure moves the chain on; only a render success shows the ad, and
        // load success alone does nothing.
        TTAdManagerHolder.get().createAdNative(getApplicationContext()).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.d("穿山甲开屏广告", error.getMsg());
                isAgainOpenAD();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                showSplashAd(ad);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Log.d("穿山甲开屏广告", error.getMsg());
                isAgainOpenAD();
            }
        }, (int) countdownDuration);
    }

    /**
     * Hands the ad, its view and the window's decor view to the shared SplashClickEyeManager; a
     * null ad or view leaves it untouched.
     */
    private void initSplashClickEyeData(CSJSplashAd splashAd, View splashView) {
        if (splashAd == null) {
            return;
        }
        if (splashView == null) {
            return;
        }
        mSplashClickEyeManager = SplashClickEyeManager.getInstance();
        mSplashClickEyeManager.setCSJSplashInfo(splashAd, splashView, getWindow().getDecorView());
    }


    @Override
    public void getVersionSuccess(VersionDataBean dataBean) {
        // A version result continues the ad chain, while a failure goes straight to the main
        // screen.
        isAgainOpenAD();
    }

    @Override
    public void getVersionFailure() {
        jumpWhenCanClick();
    }

    public void showSplashAd(CSJSplashAd splashAd) {


        // Closing a CSJ splash goes straight to the main screen instead of calling isAgainOpenAD;
        // the count is raised after the jump.
        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                isSuccessAd = true;

            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                jumpWhenCanClick();
                SHOW_AD_NUM++;
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {

            }
        });

        View splashView = splashAd.getSplashView();
        // The splash view is detached from any earlier parent before it is added, since an Android
        // view can have only one parent. The container is cleared so only this ad is shown.
        UIUtils.removeFromParent(splashView);
        container.removeAllViews();
        container.addView(splashView);

    }

    /**
     * Counts calls of isAgainOpenAD and picks its case: 0 gives CSJ, 1 gives GDT, 2 gives
     * openSplashAd, and 3 or more gives the main screen.
     */
    private int SHOW_AD_NUM = 0;


    private void showCsjSplashAd1() {
        String posId = Constants.CSJ_SPLASH_POS_ID;
        String[] spids = posId.split(",");
        if (spids.length == 0) {
            return;
        }


        List<String> posIdList = new ArrayList<String>(Arrays.asList(spids));
        if (posIdList.size() == 0) {
            return;
        }
        Random random = new Random();
        // Same random pick as in showCsjSplashAd, with a 3500 ms load timeout in place of
        // countdownDuration.
        posId = posIdList.get(random.nextInt(posIdList.size()));

        float expressViewHeight;
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        expressViewHeight = UIUtils.px2dip(this,
                UIUtils.getScreenHeight(this));

        int viewWidth = UIUtils.getScreenWidthInPx(this);
        int viewHeight = UIUtils.getScreenHeight(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(viewWidth, viewHeight)
                .build();
        TTAdManagerHolder.get();
        // Load and render failures call isAgainOpenAD; render success hands the ad to
        // showSplashAd, which shows it and sets isSuccessAd once it is displayed.
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                Log.e("onSplashLoadFail: ", error.getMsg());
                isAgainOpenAD();

            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                showSplashAd(ad);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                isAgainOpenAD();

            }
        }, 3500);
    }


    private void timeOut() {
        if (this.container == null) {
            return;
        }
        // After 5000 ms it leaves for the main screen unless an ad has shown or the activity is
        // finishing. For example, if CSJ fails at 1 s and GDT has no fill at 2 s, the default case
        // jumps first and this check then returns.
        this.container.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSuccessAd) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                jumpWhenCanClick();
            }
        }, 5000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the ad_cp_on preference is not "1", it goes straight to the main screen and the
        // permission results are not checked.
        if (!"1".equals(PublicSp.getad_cp_on())) {
            jumpWhenCanClick();
            return;
        }
        // A different request code or any denied permission shows the toast, but the ad chain
        // continues in both cases.
        if (requestCode != 0x00000400 || !hasAllPermissionsGranted(grantResults)) {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
        }
        isAgainOpenAD();
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // An empty results array counts as all granted, because only an explicit PERMISSION_DENIED
        // returns false.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
