/*
 * Builds and posts a version-update request about the running app. getVersion reads the app name,
 * package name, version name and version code from RxApp.application through Utils. It asks
 * getAppMarket for a market code, and getAppMarket in turn reads the channel name through
 * getChannelName. Everything is set on one VersionUpdataApi before the shared HttpManager instance
 * sends it.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.belroVio.libs.base.ui.popup.Utils;
import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.basehttp.VersionUpdataApi;
import com.belroVio.libs.net.listeners.OnHttpListener;

/**
 * 获取版本更新信息
 */
public class VersionUpdateModel extends BaseModel {
    /**
     * 操作系统类型
     */
    public static final String OS = "2";

    public static final String VERSION_UPDATA = "VERSION_UPDATA";

    //版本更新
    public static final String HOST_HTTP = "https://www.api-host.example/v1/";

    /**
     * @param mOnHttpListener   网络回调
     * @param mOnResultListener 自定义回调
     */
    public VersionUpdateModel(Object rxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        super(rxObject, mOnHttpListener, mOnResultListener);
    }

    /**
     * 版本更新
     */
    public void getVersion() {
        VersionUpdataApi versionUpdataApi = new VersionUpdataApi(mOnHttpListener, rxObject);
        versionUpdataApi.setBaseUrl(HOST_HTTP);
        // The same app name fills both the market name and the app name fields.
        versionUpdataApi.setApplication_market_name(Utils.getAppName(RxApp.application));
        versionUpdataApi.setApp_name(Utils.getAppName(RxApp.application));
        versionUpdataApi.setOs(OS);
        versionUpdataApi.setApp_application_id(Utils.getPackageName(RxApp.application));
        versionUpdataApi.setVersion_name(Utils.getVersionName(RxApp.application));
        // The numeric version code is turned into a string by appending an empty string, so a code
        // of 42 is sent as "42".
        versionUpdataApi.setVersion_code(Utils.getVersionCode(RxApp.application) + "");
        // Runs the channel lookup on every call; nothing is cached between requests.
        versionUpdataApi.setApp_market(getAppMarket());

        HttpManager.getInstance().postAction(versionUpdataApi);
    }


    /**
     * 获取app的渠道
     *
     * @return
     */
    public String getAppMarket() {

        // This may be null or the text "null", and neither matches any name below, so both fall
        // through to "1".
        String channelName = getChannelName(RxApp.application);

        //获取渠道
        if ("OPPO商店".equals(channelName)) {
            return "4";
        }
        if ("应用宝".equals(channelName)) {
            return "3";
        }
        if ("华为".equals(channelName)) {
            return "5";
        }
        if ("百度".equals(channelName)) {
            return "6";
        }
        if ("手机360".equals(channelName)) {
            return "7";
        }
        if ("PP助手".equals(channelName)) {
            return "8";
        }
        if ("三星".equals(channelName)) {
            return "9";
        }
        if ("安智".equals(channelName)) {
            return "10";
        }
        if ("VIVO".equals(channelName)) {
            return "12";
        }
        if ("金立".equals(channelName)) {
            return "11";
        }


        // Any channel name not among the ten checked above gets the fallback code, for example a
        // missing channel or one spelled in a different case.
        return "1";
    }

    /**
     * 获取app的渠道
     *
     * @param context
     * @return
     */
    public String getChannelName(Context context) {
        // A null context short-circuits to null before the package manager is touched.
        if (context == null) {
            return null;
        }
        String channelName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // String.valueOf on a missing key gives the four-letter text "null", not a
                        // null reference, so callers see a non-null string whenever meta-data
                        // exists.
                        channelName = String.valueOf(applicationInfo.metaData.get("UMENG_CHANNEL"));
                    }
                }
            }
        } catch (Exception e) {
            // Any lookup failure, such as the package not being found, is only logged; channelName
            // stays null and is returned.
            e.printStackTrace();
        }
        return channelName;
    }


}
