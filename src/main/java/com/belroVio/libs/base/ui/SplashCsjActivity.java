/*
 * Runs the launch splash screen: when the protocol popup's runApp callback calls afterCreate, the
 * activity shows a splash ad from GDT (SplashAD) or CSJ (CSJSplashAd), chosen by the persisted ad
 * switches, and then opens the main activity. Control flows from isAgainOpenAD to openSplashAd,
 * then to the chosen network's loader, and each load failure, dismissal or close leads back to
 * isAgainOpenAD or straight to jumpWhenCanClick. The fields isSuccessAd, SHOW_AD_NUM and isFinish
 * are shared by all of these callbacks. Together they make sure only one ad attempt is made and
 * the main activity is started at most once. A 5-second timer posted on the container jumps to the
 * main page if no ad has been shown by then.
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
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.belroVio.libs.base.ui.popup.IProtocolPopupView;
import com.belroVio.libs.base.ui.popup.PopupProtocol;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.view.IGetVersionView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.BaseStringUtils;
import com.belroVio.libs.utils.CsjUtls.SplashCardManager;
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
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SplashCsjActivity extends BaseActivity  implements IGetVersionView{

    /**
     * The GDT splash ad built by fetchSplashAD; onADLoaded reads its eCPM and extra info and then
     * shows it in the container.
     */
    private SplashAD splashAD;
    /**
     * Holds whichever splash view is on screen: GDT's ad after showAd, or CSJ's splash view added
     * in showSplashAd. It also carries the delayed timeout runnable.
     */
    private FrameLayout container;
    private CSJSplashAd mSplashAd;
    private static final String TAG = "SplashAdActivity";

    private SplashClickEyeManager mSplashClickEyeManager;
    private boolean mIsSplashClickEye = false;
    /**
     * Set right after finish() in jumpWhenCanClick, so any later call from a late ad callback or
     * the timer returns early and never starts the main activity a second time.
     */
    private boolean isFinish = false;
    /**
     * Preference key for the counter that makes getSplashAdType alternate between the two networks
     * when both are enabled.
     */
    public static final String KEY_SPLASH_AD_TYPE = "KEY_SPLASH_AD_TYPE";
    /**
     * Preference key for the counter that rotates through the comma-separated GDT position ids,
     * one per fetch.
     */
    public static final String GET_FETCH_SPLASH_NUM_KEY = "GET_FETCH_SPLASH_NUM_KEY";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_full;
    }

    /**
     * Picks one GDT position id in round-robin order and only fetches the ad; it is displayed
     * later, when the listener's onADLoaded calls showAd. A fetchDelay of 0 is passed straight to
     * the SplashAD constructor.
     */
    private void fetchSplashAD(Activity activity, ViewGroup container, String posIds, SplashADListener adListener,
                               int fetchDelay) {
        int fetchCount = SharedPreferencesUtils.getInt(GET_FETCH_SPLASH_NUM_KEY, 0);
        String[] ids = posIds.split(",");
        if (ids == null || ids.length == 0)return;
        int id = new Random().nextInt(ids.length);
        // The index comes from the stored counter, so with posIds "a,b,c" and a stored 2 the index
        // is 2 and "c" is used.
        id = fetchCount % ids.length;
        String posId = ids[id];
        // Stores index + 1 as the next counter: after "c" it stores 3, and 3 % 3 = 0 selects "a"
        // next time, so the ids cycle in order.
        SharedPreferencesUtils.setInt(GET_FETCH_SPLASH_NUM_KEY, id + 1);
        splashAD = new SplashAD(activity, posId, adListener, fetchDelay);
        splashAD.fetchAdOnly();
    }

//    ************************ 广告互串start：0为广点通 1 为穿山甲*******************************

    /**
     * @return 0 : 广点通 1：穿山甲 -1：都未开启
     */
    public static int getSplashAdType() {
        final VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        // A network counts as open only when the global ad flag equals Constants.IS_OPEN_GAME, its
        // local switch is "1" and its kp value from the version switch bean is "1". openGdtAd and
        // showCsjSplashAd check the same conditions again.
        boolean csjOpen = Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(versionAdSwitchBean.getCsj().getKp());
        boolean gdtOpen = Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_gdt_on()) && "1".equals(versionAdSwitchBean.getGdt().getKp());

        if (!csjOpen && !gdtOpen) {
            return -1;
        } else if (csjOpen && !gdtOpen) {
            return 1;
        } else if (!csjOpen && gdtOpen) {
            return 0;
        } else if (csjOpen && gdtOpen) {
            // When both networks are open, the stored counter decides. With no stored value the
            // default is 1, so the first call returns 1 (CSJ) and stores 2. The next call computes
            // 2 % 2 = 0, returns GDT and stores 1, so launches alternate CSJ, GDT, CSJ.
            Random random = new Random();
            random.nextInt();
            int num = SharedPreferencesUtils.getInt(KEY_SPLASH_AD_TYPE, 1);
            num = num % 2;
            SharedPreferencesUtils.setInt(KEY_SPLASH_AD_TYPE, num + 1);
            return num % 2;
        }
        return -1;
    }

    /**
     * Dispatches on getSplashAdType. When neither network is open (-1) it calls isAgainOpenAD
     * again; because SHOW_AD_NUM is already 1 at that point, that call jumps to the main page.
     */
    private void openSplashAd() {
        switch (getSplashAdType()) {
            case 0: {
                openGdtAd();
            }
            break;
            case 1: {
                showCsjSplashAd();
            }
            break;
            case -1: {
                isAgainOpenAD();
            }
            break;
        }
    }

    /**
     * 是否重复加载广告： 0为未加载过广告 1：为已加载过广告
     */
    private int SHOW_AD_NUM = 0;

    /**
     * 广告是否已展示
     */
    private boolean isSuccessAd = false;

    /**
     * Fallback chain entered after any failure, close or dismissal. If an ad was already shown, it
     * goes straight to the main page. Otherwise the first call opens the splash the ad switches
     * allow (GDT, CSJ or none), and every later call goes to the main page. The return value is
     * always false.
     */
    final boolean isAgainOpenAD() {
        // Hides the skip buttons and the ad hint text first, so they are not left on screen
        // whether another ad starts or the activity moves on.
        Log.e(TAG, "isAgainOpenAD: ");
        rlSkipButton.setVisibility(View.GONE);
        rlSkipButton1.setVisibility(View.GONE);
        tv_show_ad.setVisibility(View.GONE);
        isFirstError = false;

        if (isSuccessAd) {
            jumpWhenCanClick();
            return false;
        }

        // SHOW_AD_NUM is raised before openSplashAd runs, so a failure callback that re-enters
        // this method finds it non-zero and jumps instead of looping through another load.
        if (SHOW_AD_NUM == 0) {
            SHOW_AD_NUM++;
            openSplashAd();
        } else {
            SHOW_AD_NUM++;
            jumpWhenCanClick();
        }

        return false;
    }

    /**
     * Checks the GDT switches again before loading. Both a disabled switch and any exception
     * thrown while reading them fall back through isAgainOpenAD.
     */
    private void openGdtAd() {

        try {
            final VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
            boolean gdtSplashOn = Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_gdt_on()) && "1".equals(versionAdSwitchBean.getGdt().getKp());
            if (!gdtSplashOn) {
                isAgainOpenAD();
                return;
            }
            showGdtAd();

        } catch (Exception e) {
            e.printStackTrace();
            isAgainOpenAD();
        }
    }
//    ************************ 广告互串 end ***********************************************************************

    private TextView tv_show_ad;
    private RelativeLayout rlSkipButton, rlSkipButton1;

    /**
     * Binds the views the ad flow uses, sets the logo and wires the skip view. afterCreate calls
     * it only after every required Constants value has passed its check.
     */
    private void initUI() {

        container = this.findViewById(R.id.splash_container);
        tv_show_ad = this.findViewById(R.id.tv_show_ad);
        rlSkipButton = this.findViewById(R.id.rl_skip_button);
        rlSkipButton1 = this.findViewById(R.id.rl_skip_button1);


        setAdLogo();
        // Tapping the skip view goes straight to the main page. jumpWhenCanClick's guards keep
        // this harmless if an ad callback also jumps.
        findViewById(R.id.skip_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpWhenCanClick();
            }
        });
    }

    /*****************************************广点通**************************************************/

    private void showGdtAd() {
        // Does nothing once the activity is finishing, so a late fallback call cannot start a load
        // on a closing screen.
        if (isFinishing()) return;
        container.setVisibility(View.VISIBLE);
        // Requests a GDT splash for one of the ids in Constants.SplashPosID; each listener
        // callback below decides whether to show the ad, fall back or record that an ad was shown.
        fetchSplashAD(this, container, Constants.SplashPosID, new SplashADListener() {
            @Override
            public void onADDismissed() {
                // A dismissed GDT ad counts as shown, because onADPresent already set isSuccessAd,
                // so isAgainOpenAD goes straight to the main page before the container is cleared.
                Log.i("AD_DEMO", "SplashADDismissed");
                isAgainOpenAD();
                if (container != null) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(),
                        adError.getErrorMsg()));
                // A failure goes on through the fallback chain, which leads to the main page.
                isAgainOpenAD();
            }

            @Override
            public void onADPresent() {
                Log.e("AD_DEMO", "SplashADPresent");
                // Marks the ad as shown; from then on the 5-second timer does nothing and every
                // fallback call jumps directly.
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
                Log.e("AD_DEMO", "SplashADFetch expireTimestamp: " + expireTimestamp
                        + ", eCPMLevel = " + splashAD.getECPMLevel()
                        + ", ECPM: " + splashAD.getECPM()
                        + ", testExtraInfo:" + String.valueOf(splashAD.getExtraInfo().get("mp"))
                        + ", request_id:" + String.valueOf(splashAD.getExtraInfo().get("request_id")));
                // When the custom download dialog is enabled, the helper's listener is attached
                // before showAd so that it handles download confirmations from this ad.
                if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                    splashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
                // The bidding result is reported before showAd puts the ad into the container.
                reportBiddingResult(splashAD);
                splashAD.showAd(container);
            }
        }, 0);
    }

    /*****************************************穿山甲**************************************************/


    private CSJSplashAd.SplashAdListener mNewSplashAdListener = new CSJSplashAd.SplashAdListener() {
        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            // Showing a CSJ splash stops the timeout and turns later fallback calls into direct
            // jumps.
            isSuccessAd = true;
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            // Closing the CSJ splash leaves the activity at once, whatever the close type.
            jumpWhenCanClick();
            SHOW_AD_NUM++;//广告关闭后跳转，SHOW_AD_NUM+1
        }
    };


    /**
     * Checks the CSJ switches again, as getSplashAdType does. When they are off, it falls back
     * through isAgainOpenAD and no load is requested.
     */
    private void showCsjSplashAd() {
        final VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        boolean csjSplashOn = Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(versionAdSwitchBean.getCsj().getKp());
        if (!csjSplashOn) {
            isAgainOpenAD();
            return;
        }
        showCsjSplashAd1();
    }

    /**
     * Builds and sends a CSJ splash request. The ad is shown only in onSplashRenderSuccess, and a
     * load or render failure falls back through isAgainOpenAD.
     */
    private void showCsjSplashAd1() {


        // If the split yields no ids, the method returns without loading or falling back, so only
        // the 5-second timer can move the screen on.
        String[] spilt = Constants.CSJ_SPLASH_POS_ID.split(",");
        if (spilt.length == 0)return;
        List<String> strings = new ArrayList(Arrays.asList(spilt));
        if (strings.size() == 0)return;

        // Unlike GDT's round-robin, CSJ picks one of its code ids uniformly at random on each
        // request.
        String codeId = strings.get(new Random().nextInt(strings.size()));

        // The express view size is given in dp (screen width in dp and screen height converted
        // from px), while the image size uses raw pixels.
        int widthPx = UIUtils.getScreenWidthInPx(this);
        int heightPx = UIUtils.getScreenHeight(this);
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        float expressViewHeight = UIUtils.px2dip(this, heightPx);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(widthPx, heightPx)
                .build();


        //step3:创建开屏广告请求回调
        TTAdNative.CSJSplashAdListener mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {
            // Left empty on purpose: the ad is not shown until rendering succeeds.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.e("onSplashLoadFail: ", csjAdError.getMsg());
                isAgainOpenAD();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                //step6:在获取到广告后展示
                showSplashAd(csjSplashAd);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                isAgainOpenAD();
            }
        };
        // The CSJ load timeout of 3.5 s is shorter than the 5 s splash timer, so a timed-out load
        // can still reach the fallback before the timer jumps.
        int mTimeOutMs = 3500;
        TTAdManagerHolder.get();
        //step4:请求广告
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(adSlot, mCSJSplashAdListener, mTimeOutMs);
    }


    /*****************************穿山甲***********************************************/
    public void showSplashAd(CSJSplashAd splashAd) {
        //step7:设置开屏广告交互监听
        splashAd.setSplashAdListener(
                mNewSplashAdListener
        );

        // A View can have only one parent, so the splash view is detached first; otherwise
        // container.addView would throw if the SDK had already attached it elsewhere.
        View splashView = splashAd.getSplashView();
        //把contentView 从他的parent中移除
        UIUtils.removeFromParent(splashView);
        // Clearing the container first removes anything left from an earlier ad before the CSJ
        // view is added.
        container.removeAllViews();
        container.addView(splashView);

        // The ad's splash card, if it offers one, is shown over the same container.
        SplashCardManager.getInstance().init(this, splashAd, container, new SplashCardManager.Callback() {
            @Override
            public void onClose() {
                isAgainOpenAD();
            }

            @Override
            public void onStart() {}
        });
    }


    /**
     * Passes the ad, the given view and this window's decor view to the shared
     * SplashClickEyeManager, but only when both the ad and the view are non-null.
     */
    private void initSplashClickEyeData(CSJSplashAd splashAd, View decorView) {
        if (splashAd != null && decorView != null) {
            mSplashClickEyeManager = SplashClickEyeManager.getInstance();
            mSplashClickEyeManager.setCSJSplashInfo(splashAd, decorView, getWindow().getDecorView());
        }
    }

    /******************穿山甲*************************************************/

    private void showcsjLoadFullScreenVideoAd1(final Activity activity) {
        final VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        // The full-screen video needs the global and CSJ switches plus both the local cp switch
        // and the CSJ cp value to be "1". If any is off, the method returns silently.
        boolean csjFullVideoOn = Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd()) && "1".equals(PublicSp.getad_is_open_csj_on()) && "1".equals(PublicSp.getad_cp_on()) && "1".equals(versionAdSwitchBean.getCsj().getCp());
        if (!csjFullVideoOn) return;

        // BaseActivity.initPresenterData2(false) runs before the activity check, so it runs even
        // when the activity turns out to be null or finishing.
        BaseActivity.initPresenterData2(false);
        if (activity == null || activity.isFinishing()) return;

        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity.getApplicationContext());
        String[] spilt = Constants.CSJ_NEW_INTERTERSTAL.split(",");
        if (spilt.length == 0)return;
        List<String> strings = new ArrayList(Arrays.asList(spilt));
        if (strings.size() == 0)return;

        // The interstitial code id is picked at random from Constants.CSJ_NEW_INTERTERSTAL, in the
        // same way as the splash id.
        String codeId = strings.get(new Random().nextInt(strings.size()));

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350.0F, 0.0F)
                .setImageAcceptedSize(640, 320)
                .build();

        // The video is not shown when it loads; it is shown in onFullScreenVideoCached(ad), after
        // the interaction listener attached here already tracks whether it was seen and when it
        // closes.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("\u8bf7\u6c42\u5e7f\u544a\u5931\u8d25", "onError:  message = " + message + " code =  " + code);
                isAgainOpenAD();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (ad == null) return;
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // A shown video counts as a successful ad, so closing it through
                        // isAgainOpenAD leads straight to the main page.
                        isSuccessAd = true;
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        isAgainOpenAD();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // The cached callback can arrive after the activity has started finishing, so the
                // video is shown only while the activity is still alive.
                if (activity.isFinishing()) return;
                if (ad != null) {
                    ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                }
            }
        });
    }


    /**
     * Reports the GDT bidding win or loss. When DemoUtil asks for it, it also sets a fixed bid
     * eCPM of 300 on the ad before it is shown.
     */
    private void reportBiddingResult(SplashAD ad) {
        DemoBiddingC2SUtils.reportBiddingWinLoss(ad);

        if (DemoUtil.isNeedSetBidECPM()) {
            ad.setBidECPM(300);
        }
    }

    /**
     * Shows the application's own launcher icon, read from its ApplicationInfo, in the ad_logo
     * view. A NameNotFoundException is only printed.
     */
    private void setAdLogo() {
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            // 获取AndroidManifest.xml中的application节点下配置的meta-data数据
            int resId = appInfo.icon;

            ((ImageView) this.findViewById(R.id.ad_logo)).setImageResource(resId);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void afterCreate() {
        // The shared application is initialised here if it is still null, because the ad switch
        // checks read RxApp.application.
        if (RxApp.application == null) {
            RxApp.getInstance().init(getApplication());
        }
        Log.e("\u6d4b\u8bd5\u5f00\u5c4f\u6240\u7528\u65f6\u95f4: afterCreate", "" + System.currentTimeMillis());
        // Each required Constants value is checked in turn. If any is missing, the activity
        // finishes without starting the main page and logs which value was not set.
        if (Constants.MAIN_PATH == null) {
            Log.e("afterCreate: ", "Constants.MAIN_PATH \u8def\u5f84\u8fd8\u672a\u521d\u59cb\u5316\u3002");
            finish();
            return;
        }
        if (Constants.isFirst == null) {
            Log.e("afterCreate: ", "Constants.isFirst \u8fd8\u672a\u521d\u59cb\u5316\uff0c\u5728 MainActivity \u521d\u59cb\u5316\uff0cConstants.isFirst = MainActivity.isFirst");
            finish();
            return;
        }
        if (Constants.GDT_APP_ID == null) {
            Log.e("afterCreate: ", "Constants.GDT_APP_ID\u8fd8\u672a\u521d\u59cb\u5316\uff0c\u5728 MainAppcition \u521d\u59cb\u5316\uff0cConstants.GDT_APP_ID = MainActivity.APPID");
            finish();
            return;
        }
        if (Constants.IS_FIRST_OPEN == null) {
            Log.e("afterCreate: ", "Constants.IS_FIRST_OPEN\u8fd8\u672a\u521d\u59cb\u5316");
            finish();
            return;
        }
        if (BaseStringUtils.isEmpty(Constants.APP_PACKAGE_NAME)) {
            Log.e("afterCreate: ", "Constants.APP_PACKAGE_NAME \u8fd8\u672a\u521d\u59cb\u5316");
            finish();
            return;
        }
        // The UI is bound before the first-open check, so the views exist even when the method
        // stops there.
        initUI();
        // Constants.IS_FIRST_OPEN is used as a preference key. While that preference is empty, no
        // ad is loaded and no timeout is posted.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""))) return;

        PublicSp.setIsOpenCharging(false);
        // The first call to the fallback chain finds SHOW_AD_NUM at 0, so this call opens the
        // splash ad.
        isAgainOpenAD();
        KeySignUtils.logSignDataDebug(this);
        // The timer is started after the ad request, and it needs the container that initUI bound.
        timeOut();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 开屏期间屏蔽返回键和 Home 键
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_HOME) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Sets the inherited isSplash2 flag when Constants.isFirst is true; it is never reset
        // here.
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

        // Clearing the shown flag on destroy means a timer that fires later will not read a stale
        // true and skip its own guards.
        isSuccessAd = false;

    }


    /**
     * Schedules a 5-second fallback on the container. If initUI has not bound the container, no
     * timer is posted.
     */
    private void timeOut() {
        if (container == null)return;
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                // An ad that is already on screen keeps control; its close or dismiss callback
                // jumps instead.
                if (isSuccessAd)return;//广告已展示
                if (isFinishing())return;
                jumpWhenCanClick();
            }
        },5000);
    }

    private void jumpWhenCanClick() {

        try {
            //防止开屏过程点击广告点击完后返回继续执行 jumpWhenCanClick（） 方法
            if (isFinishing())return;

            //该方法用于减少不必要的跳转，每次广告加载完或者失败的时候每次只能跳转一次，如果跳转了则记录，
            if (isFinish)return;

            // Constants.MAIN_PATH is the fully qualified name of the main activity. If it names no
            // class, no activity is started, but the splash still finishes below.
            Class<?> mainClass = Class.forName(Constants.MAIN_PATH);//获取主页面的字节码文件
            Intent skipActIntent = new Intent(SplashCsjActivity.this, mainClass);
            startActivity(skipActIntent);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            //如果主页面路径设置错误则不跳转。
        }
        // This step runs whether or not the start succeeded, so the splash always closes, and
        // isFinish blocks any later jump.
        try {

            finish();
            isFinish = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each focus change hands the skip view, the permissions popup constant and a callback to
     * PopupProtocol. Only the callback's runApp starts afterCreate and the ad flow.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        PopupProtocol.showPopupProtocol(this, findViewById(R.id.skip_view), new IProtocolPopupView() {
            @Override
            public void runApp() {
                afterCreate();
            }

            @Override
            public void showWeb(int type, String url, String title) {
                // The protocol's links open in WebActivity with only the url.
                WebActivity.newIntent(mContext, url);
            }
        },Constants.PERMISSIONS_POPUP);

    }

    /**
     * If fetching the version data fails, the activity skips any ad and goes straight to the main
     * page.
     */
    @Override
    public void getVersionFailure() {
        jumpWhenCanClick();
    }

    /**
     * Fetching the version data successfully sends the activity through the same fallback chain,
     * which opens an ad only if none has been tried yet.
     */
    @Override
    public void getVersionSuccess(VersionDataBean versionDataBean) {
        isAgainOpenAD();
    }
}
