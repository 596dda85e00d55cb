/*
 * Asks the server for the current app version. getVersion fills a VersionUpdataApi with the app
 * name, the platform code, a market code and fixed package and version values, then posts it
 * through HttpManager. The reply reaches the listener given at construction. getAppMarket and
 * getChannelName are static and derive the market code from the build's channel metadata, so they
 * can be called without an instance.
 */
package com.quatelix.app.models;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.quatelix.app.MyApplication;
import com.quatelix.app.presenter.ResultCallback;
import com.quatelix.app.net.api.VersionUpdataApi;
import com.quatelix.app.utils.StatusBarUtils;

public class VersionUpdateModel extends BaseModel {
    public static final String HOST_HTTP = "https://www.app.example/v1/";

    public static final String VERSION_UPDATA = "VERSION_UPDATA";
    public static final String APP_MARKET_SANXING = "9";//三星
    public static final String OS = "2";//手机平台

    public VersionUpdateModel(Object rxObject, OnHttpListener httpListener, ResultCallback resultCallback) {
        super(rxObject, httpListener, resultCallback);
    }

    /**
     * Maps the channel name to a market code and defaults to "1" when nothing matches, including a
     * null channel. For example, a build whose metadata lacks the channel key yields the text
     * "null", which matches no branch, so "1" is returned.
     */
    public static String getAppMarket() {
        String app_market = "1";
        String channelName = getChannelName(MyApplication.getContext());
        if ("OPPO商店".equals(channelName)) {
            app_market = "4";
        } else if ("应用宝".equals(channelName)) {
            app_market = "3";
        } else if ("华为".equals(channelName)) {
            app_market = "5";
        } else if ("百度".equals(channelName)) {
            app_market = "6";
        } else if ("手机360".equals(channelName)) {
            app_market = "7";
        } else if ("PP助手".equals(channelName)) {
            app_market = "8";
        } else if ("三星".equals(channelName)) {
            app_market = "9";
        } else if ("安智".equals(channelName)) {
            app_market = "10";
        } else if ("VIVO".equals(channelName)) {
            app_market = "12";
        } else if ("金立".equals(channelName)) {
            app_market = "11";
        } else if ("乐商店".equals(channelName)) {
            app_market = "12";
        }
        return app_market;
    }

    /**
     * Returns null for a null context, for missing metadata or after a caught exception. Returns
     * the text "null" when the key is absent.
     */
    public static String getChannelName(Context context) {
        if (context == null) {
            return null;
        }
        String channelName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    channelName = String.valueOf(applicationInfo.metaData.get("UMENG_CHANNEL"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelName;
    }

    public void getVersion() {
        VersionUpdataApi api = new VersionUpdataApi(mOnHttpListener, rxObject);
        api.setBaseUrl(HOST_HTTP);
        api.setApplication_market_name("com.cdb.app");
        api.setApp_name(StatusBarUtils.getAppName(MyApplication.getContext()));
        api.setOs(OS);
        // Package id, market name and version go out as fixed strings, while the app name comes
        // from the running package.
        api.setApp_application_id("com.cdb.app");
        api.setVersion_name("3.1.2");
        api.setVersion_code("312");
        api.setApp_market(getAppMarket());
        HttpManager.getInstance().postAction(api);
    }
}
