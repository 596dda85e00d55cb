/*
 * An abstract base activity that fixes the order of setup in onCreate and gives subclasses helpers
 * for dialogs, the keyboard, the status bar, navigation and permission results. Most of its code
 * decides whether to show interstitial, native express, banner and popup ads. Each of those paths
 * checks switches from PublicSp, a VersionAdSwitchBean and the VIP state in AdUtil, then hands off
 * to AdUtil, CsjAdUtils or GdtAdutils. Static fields such as isSplash2 and CSJ_INTERTERISTAL_ID
 * are shared by every subclass instance; initPresenterData2 sets them and onResume reads them.
 * Presenter results come back through the IAdInfoTCView and IAdInfoHPView callbacks at the end.
 */
package com.belroVio.libs.base.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belroVio.libs.base.ui.game.WebGameActivity;
import com.belroVio.libs.base.ui.logout.LogoutActivity;
import com.belroVio.libs.base.ui.vip.activity.AliPayVipDetailActivity2;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.Presenter.AdInfoCpPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.StaticPopPresenter;
import com.belroVio.libs.net.MyAdUtils.UI.PopupShowAd;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.utils.OnClickAdViewUtils;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoHPView;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoTCView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.ActivityManager;
import com.belroVio.libs.utils.BaseStringUtils;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.belroVio.libs.utils.CsjUtls.CsjAdUtils;
import com.belroVio.libs.utils.CsjUtls.iViews.ICsjDrawView;
import com.belroVio.libs.utils.PermissionUtil;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.belroVio.libs.utils.Timeutils;
import com.belroVio.libs.utils.gdtUtlis.GdtAdutils;
import com.belroVio.libs.utils.images.ImageManager;
import com.belroVio.libs.widgets.EUProgressDialog;
import com.google.gson.Gson;
import com.lib.cooby.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply getLayoutId and afterCreate. The view-setup variants (initView, initView1 to
 * initView6, initViewNative) all depend on the layout using the shared ids bannerContainer,
 * tv_closeBanner and iv_closeBanner.
 */
public abstract class BaseActivity extends RxCyActivity implements IAdInfoTCView, IAdInfoHPView {
    public boolean isFirstError = false;

    public Gson gson = new Gson();

    /**
     * Static, so one value is shared by all activities. initPresenterData2 switches it between two
     * ids from Constants: POS_ID2 when called with true, POS_ID when called with false.
     */
    public static String CSJ_INTERTERISTAL_ID = Constants.CSJ_INTERTERISTAL_POS_ID;


    public static int interstitialType = 0;

    /**
     * Filled lazily by hideSoftKeyboard only; hideKeyboard looks up its own manager each time.
     */
    protected InputMethodManager inputMethodManager;
    /**
     * Intent extra key. initView1 and initView2 call openAd only when the starting intent carries
     * it as true; a missing extra counts as false.
     */
    public static final String IS_SUCCESS_AD_CSJ_JLSP = "IS_SUCCESS_AD_CSJ_JLSP";

    public static boolean IS_SHOW_TC_AD = false;
    /**
     * Static flag read in onResume. When it is true, ad_tc_on is "1" and tvCloseBanner exists, the
     * next resumed activity requests a popup ad and clears it.
     */
    public static boolean isSplash2 = false;

    /**
     * Set to this as the first step after super.onCreate, so it is null in any call made before
     * onCreate.
     */
    protected Activity mContext;


    /**
     * Filled by initNativeExpressAD. Each call appends the containers it finds and does not clear
     * the list first.
     */
    private List<FrameLayout> nativeExpressADView = new ArrayList<>();

    /**
     * Compared with the requestCode in onRequestPermissionsResult.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    /**
     * Built in onCreate by initDialog. Until then, showDialog and dismissDialog do nothing because
     * of their null checks.
     */
    public EUProgressDialog mDialog;

    /**
     * Built lazily by showProgressDialog and set back to null after dismissal, so the next show
     * builds a new dialog.
     */
    private ProgressDialog progressDialog;

    protected boolean isSwipeBack() {
        return true;
    }

    /**
     * In openAd and openTcCSJ_GDT, a cp switch other than "1" ends the call only while this is
     * true. With false and the switch at "0", the call passes that check and may look up
     * tvCloseBanner, but the later "1" check on the same switch still stops any ad.
     */
    public boolean isOpenZGN_AD = true;

    /**
     * Returns null for a null context or when an exception is thrown. If the meta-data bundle
     * exists but has no "UMENG_CHANNEL" entry, String.valueOf(null) gives the four-letter string
     * "null" rather than a null reference.
     */
    public static String getChannelName(Context ctx) {
        if (ctx == null) {
            return null;
        }
        String channelName = null;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    channelName = String.valueOf(applicationInfo.metaData.get("UMENG_CHANNEL"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelName;
    }

    /**
     * Falls back to 0 on any failure. openAd and onResume pass this value when they look up the
     * VersionAdSwitchBean for the current build.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise it returns
     * the active network's isAvailable value.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    public static void refreshAd(Activity activity, ViewGroup container, String posId, int type) {
    }

    /**
     * Hook that runs right after setContentView and before ButterKnife binding, so views exist but
     * bound fields are still empty. It receives the saved state.
     */
    public void setContentViewAfter(Bundle savedInstanceState) {

    }

    /**
     * Permission set that subclasses can pass to findDeniedPermissions.
     */
    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Set to false when a request made with code 0 comes back with a denial that verifyPermissions
     * does not excuse.
     */
    private boolean isNeedCheck = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Each later step depends on the one before it: mContext must be set before beforeCreate,
        // views must exist before binding, and initView looks up ad containers in the inflated
        // layout.
        super.onCreate(savedInstanceState);
        mContext = this;
        beforeCreate();
        setContentView(getLayoutId());

        setContentViewAfter(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        initDialog();
        // The guard prevents a second register call, which EventBus rejects with an exception, for
        // example when beforeCreate has already registered this activity.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initToolbar();
        // initView runs the default ad setup. A subclass that overrides it without calling super
        // skips openAd, native-container clearing and the button toggles.
        initView();
        initMyVIP();

        afterCreate();
    }


    private void initDialog() {
        mDialog = new EUProgressDialog(this);
    }

    /**
     * Layout resource that onCreate inflates right after beforeCreate.
     */
    protected abstract int getLayoutId();

    /**
     * Runs after super.onCreate and mContext are set, but before the layout is inflated, so
     * findViewById returns nothing here.
     */
    protected void beforeCreate() {

    }

    /**
     * Last step of onCreate, after binding, dialog creation, EventBus registration and initView.
     */
    protected abstract void afterCreate();

    protected void initToolbar() {
    }

    /**
     * The ids are looked up by name so that layouts without these views still work. The method
     * returns when either view is missing. The VIP container and its button are made visible only
     * when open_vip is "1".
     */
    private void initMyVIP() {
        try {
            // getIdentifier returns 0 when the app's resources define no id with this name, and
            // the null checks below then end the method.
            int wx_idString = getResources().getIdentifier("line_my_vip", "id", getPackageName());

            int vip_idString = getResources().getIdentifier("btn_my_vip", "id", getPackageName());

            if (findViewById(wx_idString) == null || findViewById(vip_idString) == null)
                return;

            if ("1".equals(PublicSp.getOpen_vip())) {
                findViewById(wx_idString).setVisibility(View.VISIBLE);
                findViewById(vip_idString).setVisibility(View.VISIBLE);
                findViewById(vip_idString).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AliPayVipDetailActivity2.newIntent(mContext, true);
                    }
                });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initView() {
        // These fields must be set before openAd runs, because openAd and the interstitial paths
        // show nothing when tvCloseBanner is null.
        bannerContainer = this.findViewById(R.id.bannerContainer);
        tvCloseBanner = this.findViewById(R.id.tv_closeBanner);
        ivCloseBanner = this.findViewById(R.id.iv_closeBanner);
        openAd();
        initNativeExpressAD();

        try {
            // btn_game_list is looked up by name so layouts without it still work. It is shown
            // only when PublicSp's game flag equals Constants.IS_OPEN_GAME and hidden otherwise.
            int gameListId = getResources().getIdentifier("btn_game_list", "id", getPackageName());
            View gameListButton = findViewById(gameListId);

            if (gameListButton != null)
                if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenGame())) {
                    gameListButton.setVisibility(View.VISIBLE);
                } else {
                    gameListButton.setVisibility(View.GONE);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }

        openJlspVip();
        use_function();
    }

    /**
     * Variant of initView that calls AdUtil.openTcAdOne with the close-banner view instead of
     * openAd. Unless the user is VIP, it then fills nativeExpressAd3 through
     * AdUtil.showGdtNativeExpressAd and nativeExpressAd1 with a one-off Csj draw ad.
     */
    protected void initView6() {
        bannerContainer = this.findViewById(R.id.bannerContainer);
        tvCloseBanner = this.findViewById(R.id.tv_closeBanner);
        ivCloseBanner = this.findViewById(R.id.iv_closeBanner);

        String className = this.getClass().getSimpleName();  // 获取当前Activity的类名
        Log.e("ActivityName", "当前Activity的类名是: " + className);
        AdUtil.openTcAdOne(this, tvCloseBanner);

        try {
            // This return leaves the whole method, so a VIP user also skips the second block
            // below.
            if (AdUtil.getIsvipStart()) {
                return;
            }
            int nativeExpressAdIds = getResources().getIdentifier("nativeExpressAd3", "id", getPackageName());

            FrameLayout nativeExpressAd3 = findViewById(nativeExpressAdIds);
            AdUtil.showGdtNativeExpressAd(true, -1, -1, this, nativeExpressAd3, Constants.NativeExpressAD1,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (AdUtil.getIsvipStart()) {
                return;
            }
            int nativeExpressAdIds = getResources().getIdentifier("nativeExpressAd1", "id", getPackageName());

            FrameLayout nativeExpressAd1 = findViewById(nativeExpressAdIds);
            // With isCsjDrawAd false, no reload callback is built, so the time of 0 is never used.
            showCsjDraw(false, 0, nativeExpressAd1, Constants.CsjNativeExpressAD1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same two native-ad blocks as initView6, but without the openTcAdOne call, so no interstitial
     * is attempted here.
     */
    protected void initViewNative() {
        bannerContainer = this.findViewById(R.id.bannerContainer);
        tvCloseBanner = this.findViewById(R.id.tv_closeBanner);
        ivCloseBanner = this.findViewById(R.id.iv_closeBanner);

        String className = this.getClass().getSimpleName();  // 获取当前Activity的类名
        Log.e("ActivityName", "当前Activity的类名是: " + className);


        try {
            if (AdUtil.getIsvipStart()) {
                return;
            }
            int nativeExpressAdIds = getResources().getIdentifier("nativeExpressAd3", "id", getPackageName());

            FrameLayout nativeExpressAd3 = findViewById(nativeExpressAdIds);
            AdUtil.showGdtNativeExpressAd(true, -1, -1, this, nativeExpressAd3, Constants.NativeExpressAD1,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (AdUtil.getIsvipStart()) {
                return;
            }
            int nativeExpressAdIds = getResources().getIdentifier("nativeExpressAd1", "id", getPackageName());

            FrameLayout nativeExpressAd1 = findViewById(nativeExpressAdIds);
            showCsjDraw(false, 0, nativeExpressAd1, Constants.CsjNativeExpressAD1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Variant that opens the interstitial only when launched with IS_SUCCESS_AD_CSJ_JLSP set to
     * true. It still toggles the game-list, welfare and use-function buttons like initView.
     */
    protected void initView1() {
        bannerContainer = this.findViewById(R.id.bannerContainer);
        tvCloseBanner = this.findViewById(R.id.tv_closeBanner);
        ivCloseBanner = this.findViewById(R.id.iv_closeBanner);

        if (getIntent().getBooleanExtra(IS_SUCCESS_AD_CSJ_JLSP, false)) {
            openAd();
        }
        showCsjDraw();

        try {
            int gameListId = getResources().getIdentifier("btn_game_list", "id", getPackageName());
            View gameListButton = findViewById(gameListId);

            if (gameListButton != null)
                if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenGame())) {
                    gameListButton.setVisibility(View.VISIBLE);
                } else {
                    gameListButton.setVisibility(View.GONE);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }

        openJlspVip();
        use_function();
    }

    /**
     * Unlike initView1, this variant fills native containers 3 and 1 and leaves the game-list and
     * reward buttons untouched.
     */
    protected void initView2() {
        bannerContainer = this.findViewById(R.id.bannerContainer);
        tvCloseBanner = this.findViewById(R.id.tv_closeBanner);
        ivCloseBanner = this.findViewById(R.id.iv_closeBanner);

        if (getIntent().getBooleanExtra(IS_SUCCESS_AD_CSJ_JLSP, false)) {
            openAd();
        }
        showGdtNativeExpressAd3();
        showCsjNativeExpressAd1();
    }

    protected void initView3() {
        bannerContainer = this.findViewById(R.id.bannerContainer);
        tvCloseBanner = this.findViewById(R.id.tv_closeBanner);
        ivCloseBanner = this.findViewById(R.id.iv_closeBanner);
        String className = getClass().getSimpleName();  // 获取当前Activity的类名
        Log.d("ActivityName", "当前Activity的类名是: " + className);
        // The interstitial is opened only for activities whose simple class name appears in
        // Constants.MAIN_PATH. Every other subclass gets only the two native containers.
        if (Constants.MAIN_PATH.contains(className)) {
            openAd();
        }
        showGdtNativeExpressAd3();
        showCsjNativeExpressAd1();
    }

    /**
     * Same as initView3 but calls openAd for every subclass.
     */
    protected void initView4() {
        bannerContainer = this.findViewById(R.id.bannerContainer);
        tvCloseBanner = this.findViewById(R.id.tv_closeBanner);
        ivCloseBanner = this.findViewById(R.id.iv_closeBanner);
        String className = getClass().getSimpleName();  // 获取当前Activity的类名
        Log.e("ActivityName", "当前Activity的类名是: " + className);
        openAd();
        showGdtNativeExpressAd3();
        showCsjNativeExpressAd1();
    }


    /**
     * Both arguments are view ids. The method does nothing if either view is missing, hides the
     * reward view for VIP users, and otherwise shows it unless AdUtil.isViewShowJlsp reports the
     * parent's id.
     */
    public void setShowJlspImage(int parent, int jlsp) {
        try {

            View mParent = findViewById(parent);
            View mJLSP = findViewById(jlsp);

            if (mParent == null || mJLSP == null)
                return;


            if (AdUtil.getIsvipStart()) {
                mJLSP.setVisibility(View.GONE);
                return;
            }

            if (AdUtil.isViewShowJlsp(mParent.getId())) {
                mJLSP.setVisibility(View.GONE);
            } else {
                mJLSP.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show_sjkscdjsq(final Activity mActivity) {
    }


    /**
     * 开通福利 (csj)激励视频
     */
    private void openJlspVip() {

        try {
            TextView start_view = findViewById(R.id.im_open_jlsp);

            if (start_view == null)
                return;

            // The view is hidden before the checks, so it stays hidden unless all three switches
            // equal "1", including when the bean lookup throws.
            start_view.setVisibility(View.GONE);

            // The bean is fetched with the application context, an empty package name and version
            // 1. openAd instead passes this package and getVersionCode.
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);

            if (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd())
                    && "1".equals(PublicSp.getad_is_open_csj_on())
                    && "1".equals(versionAdSwitchBean.getCsj().getGnjlsp())
            ) {
                start_view.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void use_function() {
        try {
            TextView start_view = findViewById(R.id.tv_use_function);

            if (start_view == null)
                return;

            // The view starts hidden and is shown only when both branches' shared switches are
            // "1", that is the ad master switch, csj_on and gn3_on. The OR then only picks between
            // the Csj and Gdt gnjlsp flags, so either one being "1" is enough.
            start_view.setVisibility(View.GONE);

            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);

            if ((Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd())
                    && "1".equals(PublicSp.getad_is_open_csj_on())
                    && "1".equals(PublicSp.getad_gn3_on())
                    && "1".equals(versionAdSwitchBean.getCsj().getGnjlsp()))
                    ||
                    (Constants.IS_OPEN_GAME.equals(PublicSp.getIsOpenAd())
                            && "1".equals(PublicSp.getad_is_open_csj_on())
                            && "1".equals(PublicSp.getad_gn3_on())
                            && "1".equals(versionAdSwitchBean.getGdt().getGnjlsp())
                    )
            ) {
                start_view.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * statusBarResId must be a color resource. The light-status-bar flag only takes effect from
     * API 23, so the light colour is set from there too. On API 21 to 22 the bar keeps its
     * colour; on API 19 to 20 it is only made translucent.
     */
    public void StatusBarLightMode(Activity activity, int statusBarResId) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing the translucent flag lets setStatusBarColor take effect on API 21 and
            // above.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(statusBarResId));
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏和导航栏透明
     */
    public void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            // These flags let content draw under the now transparent status and navigation bars.
            // Layouts need their own top and bottom padding, for example from getStatusBarHeight.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Reads the framework's status_bar_height dimension in pixels and returns 0 if the platform
     * does not define it.
     */
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // These two calls undo the addActivity and register steps in onCreate, keeping
        // ActivityManager's list and EventBus free of destroyed activities.
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {

    }

    /**
     * 显示进度条
     */
    public void showDialog() {
        // Posted to the UI thread so that callers on background threads, such as network
        // callbacks, can show the dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null) {
                    mDialog.show();
                }
            }
        });
    }

    /**
     * 隐藏进度条
     */
    public void dismissDialog() {
        // Also posted to the UI thread, and it only dismisses when the dialog is showing, so extra
        // calls do no harm.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * The context argument is ignored; the dialog is always built on this activity.
     */
    public void showProgressDialog(Context context, String message) {
        showProgressDialog(message);
    }

    public void showProgressDialog(String message) {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            // A null or empty message keeps whatever message the reused dialog had. A dialog
            // rebuilt after dismissProgressDialog then starts with no message.
            if (!TextUtils.isEmpty(message)) {
                progressDialog.setMessage(message);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        try {
            // Setting the field to null after dismissal makes the next showProgressDialog build a
            // fresh dialog. The try block catches failures such as dismissing after the window has
            // gone.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // peekDecorView returns null until the window's decor exists, so nothing happens before
        // setContentView.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void hideSoftKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // The whole softInputMode is compared, including adjust bits. For example, STATE_HIDDEN
        // combined with ADJUST_RESIZE is not equal to STATE_HIDDEN, so hiding still proceeds. It
        // also needs a focused view to supply the window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 启动Activity
     */
    protected void startActivity(Class<?> targetActivity) {
        // Uses mContext, so it only works after onCreate has run.
        startActivity(new Intent(mContext, targetActivity));
    }

    /**
     * 带数据启动Activity
     */
    protected void startActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent(mContext, targetActivity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 关闭行为
     *
     * @param v
     */
    public void btn_bank(View v) {
        // The public (View) signature fits an android:onClick attribute in a layout, so any layout
        // can close its screen with it.
        finish();
    }


    /**
     * 打开网页游戏
     *
     * @param v
     */
    public void btn_game_web(View v) {
        try {
            // Failures to start the screen are caught and printed rather than crashing the click
            // handler.
            startActivity(new Intent(mContext, WebGameActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注销行为
     *
     * @param v
     */
    public void btn_logout_lib(View v) {
        try {
            startActivity(new Intent(mContext, LogoutActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early for VIP users. Otherwise it scans ids nativeExpressAd1 through
     * nativeExpressAd9, collects every container present and removes their child views. For
     * example, a layout with nativeExpressAd1 and nativeExpressAd3 ends with both containers
     * emptied.
     */
    public void initNativeExpressAD() {
        if (AdUtil.getIsvipStart()) {
            return;
        }
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        int viewId;
        try {
            for (int i = 1; i < 10; i++) {
                viewId = getResources().getIdentifier("nativeExpressAd" + i, "id", getPackageName());
                // This local shadows the field only inside the loop. After the loop,
                // nativeExpressADView refers to the field list again.
                FrameLayout nativeExpressADView = findViewById(viewId);
                if (nativeExpressADView != null)
                    this.nativeExpressADView.add(nativeExpressADView);
            }

            if (nativeExpressADView == null || nativeExpressADView.size() == 0)
                return;

            for (int i = 0; i < nativeExpressADView.size(); i++) {
                nativeExpressADView.get(i).removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 全局的界面Banner容器
     */
    private FrameLayout bannerContainer;

    /**
     * Only showGdtHp reads it, returning early when it is null. tvCloseBanner, in contrast, is the
     * anchor for the popup in showMyAdTC and is required by every interstitial path.
     */
    private ImageView ivCloseBanner;

    /**
     * 全局的界面Banner的关闭按钮
     */
    private TextView tvCloseBanner;

    /**
     * Static, so it changes state for every activity. true clears isSplash2, sets
     * PopupShowAd.isFirst to false and selects the second interstitial id. false sets isFirst to
     * true, selects the first id and leaves isSplash2 as it is.
     */
    public static void initPresenterData2(boolean isOne) {
        if (isOne) {
            isSplash2 = false;
            PopupShowAd.isFirst = false;

            //定义全插广告id
            CSJ_INTERTERISTAL_ID = Constants.CSJ_INTERTERISTAL_POS_ID2;
        } else {

            PopupShowAd.isFirst = true;

            //定义全插广告id
            CSJ_INTERTERISTAL_ID = Constants.CSJ_INTERTERISTAL_POS_ID;
        }
    }


    /**
     * 显示广告信息流
     */
    public void showCsjDraw() {
        // Passes no container, so the chain ends at the four-argument overload without calling
        // AdUtil.
        showCsjDraw(false, -1);
    }

    public void showCsjDraw(final boolean isCsjDrawAd, final int time) {
        showCsjDraw(isCsjDrawAd, time, null, null);

    }

    /**
     * With isCsjDrawAd true, the callback re-runs this method time seconds after the ad's views
     * are removed. For time 60, it posts after 60 × 1000 = 60000 ms, and this repeats until the
     * activity finishes.
     */
    public void showCsjDraw(final boolean isCsjDrawAd, final int time, final FrameLayout nativeExpressAd, final String CsjNativeExpressAD) {

        try {

            if (AdUtil.getIsvipStart()) {
                return;
            }

            // A finishing activity gets no new request, and the same check in the callback ends
            // the reload loop.
            if (isFinishing()) {
                return;
            }


            int nativeExpressAdIds = getResources().getIdentifier("nativeExpressAd3", "id", getPackageName());
            // nativeExpressAd3 is used only as the handler for postDelayed. Without it in the
            // layout, the reload never fires, even when the ad sits in another container.
            final FrameLayout nativeExpressAd3 = findViewById(nativeExpressAdIds);


            ICsjDrawView iCsjDrawView = null;

            if (isCsjDrawAd) {
                iCsjDrawView = new ICsjDrawView() {
                    @Override
                    public void removeAllViews() {
                        if (!isFinishing() && nativeExpressAd3 != null && isCsjDrawAd) {
                            nativeExpressAd3.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showCsjDraw(isCsjDrawAd, time, nativeExpressAd, CsjNativeExpressAD);
                                    Log.e("showCsjDraw ", "穿山甲信息流关闭后，间隔 " + time + "再次请求");
                                }
                            }, time * 1000);
                        }
                    }
                };
            }

            // AdUtil is called only when a container was given; the zero- and two-argument
            // overloads pass null.
            if (nativeExpressAd != null)
                AdUtil.showNativeExpressAd(BaseActivity.this, nativeExpressAd, CsjNativeExpressAD, "NATIVE_TYPR_CSJ", iCsjDrawView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showCsjNativeExpressAd1() {
        try {

            if (AdUtil.getIsvipStart()) {
                return;
            }

            int nativeExpressAdIds = getResources().getIdentifier("nativeExpressAd1", "id", getPackageName());

            // If the layout has no nativeExpressAd1, the container is null and showCsjDraw skips
            // the request.
            FrameLayout nativeExpressAd1 = findViewById(nativeExpressAdIds);

            //time  秒
            showCsjDraw(true, 60, nativeExpressAd1, Constants.CsjNativeExpressAD1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showGdtNativeExpressAd3() {

        try {

            if (AdUtil.getIsvipStart()) {
                return;
            }

            //time  秒
            AdUtil.showGdtNativeExpressAd(true, 60, 10, this, (FrameLayout) findViewById(getResources()
                    .getIdentifier("nativeExpressAd3", "id", getPackageName())), Constants.NativeExpressAD1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告开关
     */
    public void openAd() {

        // Checks, in order: the master ad switch, the cp switch (unless isOpenZGN_AD is false),
        // tvCloseBanner and VIP state. It then shows at most one interstitial, preferring Csj.
        // Example: if Csj cp is "1" but csj_on is "0", while Gdt cp and gdt_on are both "1", the
        // Gdt path runs.
        String isOpenAd = PublicSp.getIsOpenAd();
        if (!Constants.IS_OPENAD.equals(isOpenAd)) {
            return;
        }

        if (!"1".equals(PublicSp.getad_cp_on()) && isOpenZGN_AD)
            return;

        // Looked up here so that calls made before initView assigns the field still find the view.
        if (tvCloseBanner == null) {
            tvCloseBanner = this.findViewById(R.id.tv_closeBanner);
        }

        if (AdUtil.getIsvipStart())
            return;

        if ("1".equals(PublicSp.getad_cp_on())) {
            if (tvCloseBanner != null) {
                // This bean uses the real package and version code. showCsjTcAd fetches another
                // with "" and 1 and checks cp again, so the Csj path needs cp "1" in both.
                VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(this, getPackageName(), getVersionCode(this));
                if ("1".equals(versionAdSwitchBean.getCsj().getCp())
                        && "1".equals(PublicSp.getad_is_open_csj_on())) {
                    showTcAd();
                } else if ("1".equals(versionAdSwitchBean.getGdt().getCp())
                        && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                    showGdtTcAd();
                }
            }
        }
    }

    /**
     * 广告开关
     */
    public void openTcCSJ_GDT() {

        // Same checks as openAd, but the two ifs are independent. When both networks' cp and on
        // switches are "1", showTcAd and showGdtTcAd both run.
        String isOpenAd = PublicSp.getIsOpenAd();
        if (!Constants.IS_OPENAD.equals(isOpenAd)) {
            return;
        }

        if (!"1".equals(PublicSp.getad_cp_on()) && isOpenZGN_AD)
            return;

        if (tvCloseBanner == null) {
            tvCloseBanner = this.findViewById(R.id.tv_closeBanner);
        }

        if (AdUtil.getIsvipStart())
            return;

        if ("1".equals(PublicSp.getad_cp_on())) {
            if (tvCloseBanner != null) {
                VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(this, getPackageName(), getVersionCode(this));
                if ("1".equals(versionAdSwitchBean.getCsj().getCp())
                        && "1".equals(PublicSp.getad_is_open_csj_on())) {
                    showTcAd();
                }
                if ("1".equals(versionAdSwitchBean.getGdt().getCp())
                        && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                    showGdtTcAd();
                }
            }
        }
    }

    /**
     * 筛选tc
     */
    public void openTcCSJ() {
        // Checks the Csj eccp flag instead of cp and ignores isOpenZGN_AD. The showCsjTcAd call
        // that follows still requires cp "1" as well.
        String isOpenAd = PublicSp.getIsOpenAd();
        if (!Constants.IS_OPENAD.equals(isOpenAd)) {
            return;
        }
        if (!"1".equals(PublicSp.getad_cp_on())) {
            return;
        }
        if (tvCloseBanner == null) {
            tvCloseBanner = this.findViewById(R.id.tv_closeBanner);
        }
        if (AdUtil.getIsvipStart())
            return;

        if ("1".equals(PublicSp.getad_cp_on())) {
            if (tvCloseBanner != null) {
                VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(this, getPackageName(), getVersionCode(this));
                if ("1".equals(versionAdSwitchBean.getCsj().getEccp())
                        && "1".equals(PublicSp.getad_is_open_csj_on())) {
                    showTcAd();
                }
            }
        }
    }
    public void openTcCSJ(int index) {
        // Daily cap stored under a key made of today's date plus "openTcCSJ", shared by all
        // activities. The count rises before any ad check, so blocked attempts still count. With
        // index 2, the first two calls go through and the third returns; with index 0 or less,
        // every call returns.
        String key = Timeutils.getTodayDate() + "openTcCSJ";
        int countCSJ = SharedPreferencesUtils.getInt(key, 0);
        if (countCSJ >= index) {
            return;
        }
        countCSJ ++;
        SharedPreferencesUtils.putInt(key, countCSJ);
        openTcCSJ();
    }

    /*
     *   指定广告位的csj插屏
     */
    public void openTcCSJ(String posId) {
        // A null or empty posId falls back to Constants.CSJ_NEW_INTERTERSTAL before the same
        // checks as openTcCSJ().
        if (TextUtils.isEmpty(posId)) {
            posId =Constants.CSJ_NEW_INTERTERSTAL;
        }
        String isOpenAd = PublicSp.getIsOpenAd();
        if (!Constants.IS_OPENAD.equals(isOpenAd)) {
            return;
        }
        if (!"1".equals(PublicSp.getad_cp_on())) {
            return;
        }
        if (tvCloseBanner == null) {
            tvCloseBanner = this.findViewById(R.id.tv_closeBanner);
        }
        if (AdUtil.getIsvipStart())
            return;

        if ("1".equals(PublicSp.getad_cp_on())) {
            if (tvCloseBanner != null) {
                VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(this, getPackageName(), getVersionCode(this));
                if ("1".equals(versionAdSwitchBean.getCsj().getEccp())
                        && "1".equals(PublicSp.getad_is_open_csj_on())) {

                    // The chosen posId is carried through showTcAd to CsjAdUtils.
                    showTcAd(posId);
                }
            }
        }
    }

    /**
     * 筛选tc
     */
    public void openTcGDT() {
        // Gdt version of openTcCSJ(): it checks the Gdt eccp and gdt_on switches and always uses
        // the default interstitial id.
        String isOpenAd = PublicSp.getIsOpenAd();
        if (!Constants.IS_OPENAD.equals(isOpenAd)) {
            return;
        }
        if (!"1".equals(PublicSp.getad_cp_on())) {
            return;
        }
        if (tvCloseBanner == null) {
            tvCloseBanner = this.findViewById(R.id.tv_closeBanner);
        }
        if (AdUtil.getIsvipStart())
            return;

        if ("1".equals(PublicSp.getad_cp_on())) {
            if (tvCloseBanner != null) {
                VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(this, getPackageName(), getVersionCode(this));
                if ("1".equals(versionAdSwitchBean.getGdt().getEccp())
                        && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                    showGdtTcAd();
                }
            }
        }
    }

    public void openTcGDT(int index) {
        // Same daily counting as openTcCSJ(int) under its own "openTcGDT" key, so the two caps are
        // independent.
        String key = Timeutils.getTodayDate() + "openTcGDT";
        int countGDT = SharedPreferencesUtils.getInt(key, 0);
        if (countGDT >= index) {
            return;
        }
        countGDT ++;
        SharedPreferencesUtils.putInt(key, countGDT);
        openTcGDT();
    }
    /*
     *   指定广告位的广点通插屏
     */
    public void openTcGDT(String posId) {
        // A null or empty posId falls back to Constants.InterteristalPosID; the id is then handed
        // to GdtAdutils unchanged.
        if (TextUtils.isEmpty(posId)) {
            posId = Constants.InterteristalPosID;
        }
        String isOpenAd = PublicSp.getIsOpenAd();
        if (!Constants.IS_OPENAD.equals(isOpenAd)) {
            return;
        }
        if (!"1".equals(PublicSp.getad_cp_on())) {
            return;
        }
        if (tvCloseBanner == null) {
            tvCloseBanner = this.findViewById(R.id.tv_closeBanner);
        }
        if (AdUtil.getIsvipStart())
            return;

        if ("1".equals(PublicSp.getad_cp_on())) {
            if (tvCloseBanner != null) {
                VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(this, getPackageName(), getVersionCode(this));
                if ("1".equals(versionAdSwitchBean.getGdt().getEccp())
                        && "1".equals(PublicSp.getad_is_open_gdt_on())) {
                    showGdtTcAd(posId);
                }
            }
        }
    }
    /**
     * 显示 csj
     */
    private void showTcAd() {
        // These checks repeat those of the callers, because the private helper may also be reached
        // from the other show paths.
        if (tvCloseBanner == null)
            return;

        if (AdUtil.getIsvipStart())
            return;

        showCsjTcAd();
    }

    private void showTcAd(String posId) {
        if (tvCloseBanner == null){
            return;
        }
        if (AdUtil.getIsvipStart()){
            return;
        }
        showCsjTcAd(posId);

    }


    /**
     * 显示tc csj
     */
    private void showCsjTcAd() {
        // After requesting the full-screen video, initPresenterData2(false) resets the shared
        // interstitial id and sets PopupShowAd.isFirst to true.
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        if ("1".equals(PublicSp.getad_cp_on())
                && "1".equals(versionAdSwitchBean.getCsj().getCp())
                && "1".equals(PublicSp.getad_is_open_csj_on())) {
            CsjAdUtils.showCsjLoadFullScreenVideoAd(this);
            initPresenterData2(false);
        }
    }

    private void showCsjTcAd(String posId) {
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
        if ("1".equals(PublicSp.getad_cp_on())
                && "1".equals(versionAdSwitchBean.getCsj().getCp())
                && "1".equals(PublicSp.getad_is_open_csj_on())) {

            CsjAdUtils.showCsjLoadFullScreenVideoAd(this, posId);
            initPresenterData2(false);
        }
    }

    /**
     * 显示tc gdt
     */
    private void showGdtTcAd() {
        // Always uses the default Gdt interstitial id and checks no switches; callers must have
        // checked them already.
        GdtAdutils.getUnifiedInterstitialExpressAD(this, Constants.InterteristalPosID);
    }

    /**
     * 显示tc gdt
     */
    private void showGdtTcAd(String posId) {
        if (BaseStringUtils.isEmpty(posId))
            GdtAdutils.getUnifiedInterstitialExpressAD(this, Constants.InterteristalPosID);
        else
            GdtAdutils.getUnifiedInterstitialExpressAD(this, posId);

    }


    /**
     * banner广点通广告
     */
    private void showGdtHp() {

        if (ivCloseBanner == null) {
            return;
        }
    }

    private void showMissingPermissionDialog() {

        // The dialog cannot be cancelled, so the user must choose; the positive button opens this
        // app's system settings page.
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);


        mBuilder.setTitle(R.string.notifyTitle);
        mBuilder.setMessage(R.string.notifyMsg);

        mBuilder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });

        mBuilder.setPositiveButton(R.string.setting,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        startAppSettings();
                    }
                });

        mBuilder.setCancelable(false);

        mBuilder.show();
    }

    private boolean verifyPermissions(String[] permissions, int[] grantResults) {

        // An empty result array counts as success, as happens when the system interrupts a
        // request.
        if (grantResults.length == 0) {
            return true;
        }

        for (int i = 0; i < grantResults.length; i++) {
            // A denied WRITE_SETTINGS is excused, and so is a denied result with no matching
            // permission name. Example: [A, B] with [GRANTED, DENIED] returns false unless B is
            // WRITE_SETTINGS.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (permissions.length > 0 && permissions.length > i) {
                    if (Manifest.permission.WRITE_SETTINGS.equals(permissions[i])) {
                        continue;
                    }
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 启动应用的设置界面
     */
    private void startAppSettings() {

        Intent intent = new Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI opens the system details page for this app, where the user can grant
        // permissions by hand.
        intent.setData(Uri.parse("package:" + mContext.getPackageName()));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Two independent steps. If the qs, Csj and Gdt eccp flags are all "1", the shared state
        // is reset with false. A pending splash popup then overrides that state with true, so the
        // second step wins when both apply.
        VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(this, getPackageName(), getVersionCode(this));
        if (
                "1".equals(versionAdSwitchBean.getQs().getEccp())
                        && "1".equals(versionAdSwitchBean.getCsj().getEccp())
                        && "1".equals(versionAdSwitchBean.getGdt().getEccp())
        ) {
            initPresenterData2(false);
        }

        if ("1".equals(PublicSp.getad_tc_on())) {

            if (tvCloseBanner != null && isSplash2) {
                initPresenterData2(true);
                //数据加载 , cp：弹窗，占位符id
                new AdInfoCpPresenter(this).getAdRandomInfo("");
                // initPresenterData2(true) has already cleared isSplash2; clearing it again keeps
                // the request to one per set flag.
                isSplash2 = false;
            }
        }
    }


    /**
     * A permission is listed when it is not granted or when the system says a rationale should be
     * shown. An empty list means nothing needs to be requested.
     */
    public List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<>();

        for (String perm : permissions) {
            int checkPermission = ContextCompat.checkSelfPermission(mContext, perm);
            if (checkPermission != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(mContext, perm)) {
                needRequestPermissionList.add(perm);
            }
        }
        return needRequestPermissionList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 0 updates isNeedCheck, but every result is forwarded to PermissionUtil,
        // whatever its code.
        if (requestCode == PERMISSON_REQUESTCODE && !verifyPermissions(permissions, grantResults)) {
            isNeedCheck = false;
        }
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void showMyAdTC(AdRandomInfoBean resultsBean) {

        // Ignores a null bean, an empty ad id, or an activity that is missing or finishing.
        // Without these checks, showing a popup on a closing window could throw.
        if (resultsBean == null || TextUtils.isEmpty(resultsBean.getAd_id()) || mContext == null || mContext.isFinishing()) {
            return;
        }
        PopupShowAd popupShowAd = new PopupShowAd(mContext, resultsBean);
        // tvCloseBanner is only the anchor that supplies the window; the popup is centred on
        // screen.
        popupShowAd.showAtLocation(tvCloseBanner, Gravity.CENTER, 0, 0);
    }

    @Override
    public void showGdtAdTC(AdRandomInfoBean resultsBean) {
    }


    @Override
    public void getRandomInfoFailure() {
    }

    @Override
    public void showMyAdHP(AdRandomInfoBean resultsBean) {
        // A null bean or empty ad id hands over to showGdtHp instead of building the banner.
        if (resultsBean == null || TextUtils.isEmpty(resultsBean.getAd_id())) {
            showGdtHp();
            return;
        }

        try {

            // The banner is inflated against bannerContainer for its layout params but not
            // attached; it is added only after its listeners and image are set.
            View cBannerlLayout = getLayoutInflater().inflate(R.layout.item_hp_ad_layout, bannerContainer, false);
            ImageView cBannerIv = cBannerlLayout.findViewById(R.id.im_ad);

            // Dismissing removes everything in the container, not only this banner.
            cBannerlLayout.findViewById(R.id.btn_dismiss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerContainer != null) {
                        bannerContainer.removeAllViews();
                    }
                }
            });

            cBannerlLayout.findViewById(R.id.im_ad).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at click time, because the click can come long after the
                    // banner was shown.
                    if (mContext == null || mContext.isFinishing()) {
                        return;
                    }
                    OnClickAdViewUtils.btnAd(mContext, resultsBean);
                }
            });

            new ImageManager(mContext).loadUrlImage(resultsBean.getImg_url(), cBannerIv);

            // If the layout has no bannerContainer, this throws, the catch prints it, and the
            // report below is never sent.
            bannerContainer.addView(cBannerlLayout);
            String channelName = mContext.getPackageName();

            // The report is sent only after the banner is added, and uses the package name as the
            // channel value.
            new StaticPopPresenter(this).addstaticPop(channelName, "2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showGdtAdHP(AdRandomInfoBean resultsBean) {
        // Gdt banner results take the same route as a missing custom banner.
        showGdtHp();
    }

    @Override
    public void getRandomInfoFailureHp() {
    }
}
