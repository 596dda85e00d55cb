package com.quatelix.app;

import android.app.Application;
import android.content.Context;

import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.TTAdManagerHolder;
import com.qq.e.comm.managers.GDTAdSdk;

/**
 * The app's Application: sets up the library (RxApp, Constants) and both ad SDKs before any
 * activity runs. The system property {@code quatelix.base_url} points the fixed server hosts at
 * another base URL (the host setting).
 */
public class MyApplication extends Application {

    /** Consent flag key, the same literal PopupProtocol and PopupPermissions store. */
    public static final String IS_FIRST_OPEN = "IS_FIRST_OPEN";
    /** The value PublicSp.getIsOpenAd() / getIsOpenGame() return when a switch is on. */
    public static final String SWITCH_ON = "1";

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        RxApp.getInstance().init(this);
        String baseUrl = System.getProperty("quatelix.base_url");
        if (baseUrl != null && baseUrl.length() > 0) {
            RxApp.getInstance().setBaseUrl(baseUrl);
        }

        initConstants();

        TTAdManagerHolder.init(this);
        GDTAdSdk.init(this, Constants.GDT_APP_ID);
    }

    private void initConstants() {
        Constants.MAIN_PATH = "com.quatelix.app.ui.activity.MainActivity";
        Constants.isFirst = true;
        Constants.IS_FIRST_OPEN = IS_FIRST_OPEN;
        Constants.APP_PACKAGE_NAME = getPackageName();
        Constants.IS_OPENAD = SWITCH_ON;
        Constants.IS_OPEN_GAME = SWITCH_ON;

        // Ad SDK app ids and position ids (answered by the stand-in SDKs).
        Constants.CSJ_APP_ID = "5000001";
        Constants.CSJ_APP_NAME = getString(R.string.app_name);
        Constants.APPID = Constants.CSJ_APP_ID;
        Constants.GDT_APP_ID = "1100000001";
        Constants.CSJ_SPLASH_POS_ID = "887000001";
        Constants.CSJ_JLSP_ID = "945000001";
        Constants.CSJ_INTERTERISTAL_POS_ID = "947000001";
        Constants.CSJ_INTERTERISTAL_POS_ID2 = "947000002";
        Constants.CSJ_NEW_INTERTERSTAL = "947000003";
        Constants.CSJ_NEW_INTERTERSTAL_NJJZW = "947000004";
        Constants.CsjNativeExpressAD1 = "946000001";
        Constants.SplashPosID = "4000000001";
        Constants.InterteristalPosID = "5000000001";
        Constants.InterteristalPosID2_NJJZW = "5000000002";
        Constants.NativeExpressAD1 = "6000000001";
    }
}
