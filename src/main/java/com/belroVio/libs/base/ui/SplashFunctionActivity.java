/*
 * Shows one full-screen splash ad when the activity starts, then closes itself and reports success
 * or failure to the static iAdShowTypeView. afterCreate arms a five-second watchdog and makes the
 * first attempt through isAgainOpenAD. Each attempt goes through openSplashAd to either the GDT
 * path (openGdtAd, showGdtAd, fetchSplashAD) or the CSJ path (showCsjSplashAd, showCsjSplashAd1,
 * showSplashAd). SDK failure callbacks and closed switches route back into isAgainOpenAD, which
 * allows two attempts before giving up. The isSuccessAd and isSuccessShowSplashFunction flags are
 * set when an ad appears and are read by the watchdog and the retry logic, so a shown ad ends in a
 * success report.
 */
package com.belroVio.libs.base.ui;

import android.app.Activity;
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
import com.belroVio.libs.base.ui.vip.view.IAdShowJlspTypeView;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.SplashClickEyeManager;
import com.belroVio.libs.utils.CsjUtls.TTAdManagerHolder;
import com.belroVio.libs.utils.CsjUtls.UIUtils;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.belroVio.libs.utils.gdtUtlis.DemoBiddingC2SUtils;
import com.belroVio.libs.utils.gdtUtlis.DemoUtil;
import com.belroVio.libs.utils.gdtUtlis.DownloadConfirmHelper;
import com.belroVio.libs.widgets.LoadingDialog;
import com.lib.cooby.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * 功能启动页
 */
public class SplashFunctionActivity extends BaseActivity {

    private static final String TAG = "SplashFunctionActivity";
    /**
     * Receives the outcome; this class never assigns it, and every report is skipped while it is
     * null. Because it is static, it outlives this activity.
     */
    public static IAdShowJlspTypeView iAdShowTypeView;
    TextView tv_show_ad;
    /**
     * Set by either network's on-show callback. Once true, the watchdog stands down and the next
     * isAgainOpenAD call ends with a success report instead of another load.
     */
    private boolean isSuccessAd = false;//广告是否已经打开
    /**
     * Public and static, so other code can read whether this start showed an ad; always set
     * together with isSuccessAd.
     */
    public static boolean isSuccessShowSplashFunction = false;//是否已经展示过
    private SplashAD splashAD;

    private FrameLayout container;
    private RelativeLayout rlSkipButton;
    private RelativeLayout rlSkipButton1;
    /**
     * Counts isAgainOpenAD calls that reach the switch: values 0 and 1 start an attempt, and
     * anything higher ends the screen.
     */
    private int SHOW_AD_NUM = 0;
    private CSJSplashAd mSplashAd;
    private SplashClickEyeManager mSplashClickEyeManager;
    private static LoadingDialog mDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_full;
    }

    @Override
    protected void afterCreate() {
        // Each start is a new report to its caller: an ad shown by an earlier start no longer counts.
        isSuccessShowSplashFunction = false;
        initUI();
        // The watchdog and the ad sequence run only when the IS_FIRST_OPEN preference holds a
        // value; otherwise neither starts.
        if(!TextUtils.isEmpty(SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""))) {
            // The watchdog is armed before the first attempt, so a load that never calls back
            // still ends the screen after five seconds.
            timeOut();
            isAgainOpenAD();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home presses are consumed so they cannot leave the splash; other keys take the
        // default path.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 广告的id是轮流获取
     * @param activity
     * @param adContainer 广告容器
     * @param posId id
     * @param adListener 广告监听接口
     * @param fetchDelay 拉取广告的超时时长
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, String posId, SplashADListener adListener, int fetchDelay) {

        // The rotation counter is persisted across starts, so consecutive fetches walk through the
        // comma-separated ids in order. Example: with ids a,b,c and a stored 4, 4 % 3 = 1, so b is
        // fetched and 2 is stored.
        int fetchCount = SharedPreferencesUtils.getInt("GET_FETCH_SPLASH_NUM_KEY",0);

        String[] adID = posId.split(",");
        if(adID == null || adID.length == 0)
            return;
        Random random = new Random();
        int ar = random.nextInt(adID.length);

        int posId_index;
        fetchCount = fetchCount%adID.length;
        posId_index = fetchCount;


        String ad_id = adID[posId_index];

        fetchCount++;
        SharedPreferencesUtils.setInt("GET_FETCH_SPLASH_NUM_KEY",fetchCount);


        // fetchAdOnly loads without displaying anything; the ad is displayed later, when
        // onADLoaded calls showAd on the container.
        splashAD = new SplashAD(activity, ad_id, adListener, fetchDelay);
        splashAD.fetchAdOnly();
    }

    private void initSplashClickEyeData(CSJSplashAd splashAd, View splashView) {

        // Does nothing unless both the ad and its view are present.
        if (splashAd == null || splashView == null) {
            return;
        }
        mSplashClickEyeManager = SplashClickEyeManager.getInstance();
        mSplashClickEyeManager.setCSJSplashInfo(splashAd, splashView, getWindow().getDecorView());
    }

    private void initUI() {
        container = this.findViewById(R.id.splash_container);
        tv_show_ad = findViewById(R.id.tv_show_ad);

        rlSkipButton = findViewById(R.id.rl_skip_button);
        rlSkipButton1 = findViewById(R.id.rl_skip_button1);

        setAdLogo();

    }

    private boolean isAgainOpenAD(){

        Log.e(TAG, "isAgainOpenAD: " );

        rlSkipButton.setVisibility(View.GONE);
        rlSkipButton1.setVisibility(View.GONE);
        tv_show_ad.setVisibility(View.GONE);

        isFirstError = false;

        // After an ad has been shown, a dismissal that calls back here ends the screen with
        // success instead of loading another ad.
        if(isSuccessAd){//不刷新页面
            jumpWhenCanClick();//直接跳过
            return false;
        }

        // Trace: the start call moves 0 to 1 and loads; a failure moves 1 to 2 and loads again; a
        // second failure moves 2 to 3 and closes with a failure report.
        switch (SHOW_AD_NUM) {
            case 0:
            case 1:
                SHOW_AD_NUM += 1;
                openSplashAd();
                break;
            default:
                SHOW_AD_NUM += 1;
                jumpWhenCanClick();
                break;
        }
        return false;
    }

    /**
     * 跳过
     */
    private void jumpWhenCanClick() {

        // Success only when an ad was shown; the end of the retries without one is a failure.
        if(iAdShowTypeView != null){
            if (isSuccessAd) {
                iAdShowTypeView.showSplashAdSuccess();
            } else {
                iAdShowTypeView.showSplashAdFail();
            }
        }

        finish();
    }

    /**
     * 打开广点通广告
     */
    private void openGdtAd(){
        try {
            // All three switches must agree: the global ad switch equals IS_OPEN_GAME, the GDT
            // switch is "1", and the bean's GDT kp value is "1".
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application,"",1);

            boolean isOpenUMAD = false;//是否开启广告


            //总开关
            if(Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_gdt_on())){
                //版本总开关
                if("1".equals(versionAdSwitchBean.getGdt().getKp())){
                    isOpenUMAD = true;
                }
            }

            if(isOpenUMAD){
                showGdtAd();
            }else {
                isAgainOpenAD();
            }

        } catch (Exception e) {
            // Any exception while reading the switches or starting the fetch counts as a failed
            // attempt.
            e.printStackTrace();
            isAgainOpenAD();
        }
    }

    /**
     * 打开配置广告
     */
    private void openSplashAd(){
        // The configured type picks the network: -1 counts as a failed attempt, 0 is GDT and 1 is
        // CSJ. Any other value starts nothing, which leaves only the watchdog to close the screen.
        switch (SplashAdActivity.getSplashAdType()){
            case -1:
                isAgainOpenAD();
                break;
            case 0:
                openGdtAd();
                break;
            case 1:
                showCsjSplashAd();
                break;
        }

    }

    /**
     * 上报竞价结果
     * @param splashAD
     */
    private void reportBiddingResult(SplashAD splashAD) {
        // The win or loss is reported first. Only when DemoUtil asks for it is a floor bid of 300
        // then set on the ad.
        DemoBiddingC2SUtils.reportBiddingWinLoss(splashAD);

        if (DemoUtil.isNeedSetBidECPM()) {
            //底价
            int bidFloor = 300;
            splashAD.setBidECPM(bidFloor);
        }
    }

    private void setAdLogo(){
        //设置 APP ICON
        try {
            // Puts the app's own launcher icon in the logo view; if the package lookup fails, the
            // view stays unchanged.
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            ImageView appIcon = findViewById(R.id.ad_logo);
            appIcon.setImageResource(appInfo.icon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开穿山甲广告
     */
    private void showCsjSplashAd(){


        // Uses the same three-switch gate as openGdtAd, read from the CSJ switch and the bean's
        // CSJ kp value; a closed gate counts as a failed attempt.
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application,"",1);

        boolean isOpenUMAD = false;//是否开启广告

        //总开关
        if(Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on())){
            //版本总开关
            if("1".equals(versionAdSwitchBean.getCsj().getKp())){
                isOpenUMAD = true;
            }
        }

        if(isOpenUMAD){
            showCsjSplashAd1();
        }else {
            isAgainOpenAD();
        }

    }

    private void showCsjSplashAd1() {
        // Unlike the GDT path, the CSJ id is picked at random on each attempt rather than rotated
        // through a stored counter.
        String[] adId_arr = Constants.CSJ_SPLASH_POS_ID.split(",");
        if(adId_arr.length == 0)
            return;


        final List<String> adId_arr_list = new ArrayList<>(Arrays.asList(adId_arr));
        if(adId_arr_list.size() == 0)
            return;

        String ad_id = adId_arr_list.get(new Random().nextInt(adId_arr_list.size()));

        // Both sizes cover the full screen: the express size is given in dp and the image size in
        // pixels.
        int width = UIUtils.getScreenWidthInPx(this);
        int height = UIUtils.getScreenHeight(this);
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        float expressViewHeight = UIUtils.px2dip(this, height);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ad_id) //广告位id
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(width, height)
                .build();


        TTAdManagerHolder.get();
        // The render callbacks drive display: render success hands the ad to showSplashAd, and
        // render or load failure counts as a failed attempt. Load success alone does nothing. The
        // final 3500 is the load timeout in milliseconds.
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                showSplashAd(csjSplashAd);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                isAgainOpenAD();
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.e("onSplashLoadFail: ",csjAdError.getMsg());
                isAgainOpenAD();
            }

        }, 3500);
    }


    /**
     * 展示广点通广告
     */
    private void showGdtAd(){
        // No fetch is started once the activity is closing.
        if (isFinishing()) {
            return;
        }

        container.setVisibility(View.VISIBLE);
        fetchSplashAD(this, container, Constants.SplashPosID, new SplashADListener() {
            @Override
            public void onADDismissed() {
                Log.i("AD_DEMO", "SplashADDismissed");
                // When the ad was presented, isSuccessAd is already true here, so this call ends
                // the screen with success rather than retrying.
                isAgainOpenAD();

                if(container != null)
                    container.removeAllViews();
            }

            @Override
            public void onNoAD(AdError error) {
                Log.e("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",
                        error.getErrorCode(), error.getErrorMsg()));

                isAgainOpenAD();
            }

            @Override
            public void onADPresent() {
                Log.e("AD_DEMO", "SplashADPresent");
                // Success is marked before the ad can be dismissed, which stops the watchdog and
                // turns the later dismissal into a success report.
                isSuccessAd = true;
                isSuccessShowSplashFunction = true;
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
                        + " expireTimestamp: " + expireTimestamp + ", eCPMLevel = " + splashAD.getECPMLevel() +  ", ECPM: " + splashAD.getECPM() +
                        ", testExtraInfo:" + splashAD.getExtraInfo().get("mp") +
                        ", request_id:" + splashAD.getExtraInfo().get("request_id"));

                // The custom download confirmation listener is attached only when
                // DownloadConfirmHelper enables it.
                if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                    splashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
                reportBiddingResult(splashAD);

                // The ad is shown only after its bidding result has been reported.
                splashAD.showAd(container);
            }
        }, 0);
    }

    /**
     * 故障处理，程序超过5秒还没加载完成，直接跳过，不让用户卡死在这页面
     */
    private void timeOut(){
        // Without the container there is nothing to post the timer on, so no watchdog runs.
        if(container == null) {
            return;
        }

        // After five seconds, a screen that has shown no ad and is not already closing reports
        // failure and finishes, even if an attempt is still loading.
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isSuccessAd){
                    return;
                }
                // Reset at every start (afterCreate), so only an ad shown since then stops the
                // timer.
                if(isSuccessShowSplashFunction){
                    return;
               }

                if(isFinishing())
                    return;

                if(iAdShowTypeView != null){
                    iAdShowTypeView.showSplashAdFail();
                }

                finish();
            }
        }, 5000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Constants.isFirst){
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


    public void showSplashAd(CSJSplashAd mSplashAd) {
        mSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                // Sets the same flags as the GDT present callback, so the watchdog stops once the
                // CSJ ad appears.
                isSuccessAd = true;
                isSuccessShowSplashFunction = true;
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {

            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                // Closing a CSJ ad reports success and finishes directly, without passing through
                // isAgainOpenAD.
                if(iAdShowTypeView != null){
                    iAdShowTypeView.showSplashAdSuccess();
                }

                finish();
            }
        });

        View mSplashView = mSplashAd.getSplashView();
        // The view is detached from any earlier parent first, because Android refuses to add a
        // view that already has one. The container is then cleared so that only this ad is shown.
        UIUtils.removeFromParent(mSplashView);

        container.removeAllViews();
        container.addView(mSplashView);
    }

}
