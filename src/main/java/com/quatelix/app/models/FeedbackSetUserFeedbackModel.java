/*
 * Builds and sends a user feedback request. setUserFeedback fills a FeedbackSetUserFeedbackApi
 * with the given text and contact, plus the app name, package, version and device model read at
 * call time. It then hands the request to HttpManager, and the response goes to the listener
 * passed in at construction. getAppMarket and getChannelName turn the build's channel metadata
 * into a numeric market code.
 */
package com.quatelix.app.models;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.quatelix.app.MyApplication;
import com.quatelix.app.presenter.ResultCallback;
import com.quatelix.app.net.api.FeedbackSetUserFeedbackApi;
import com.quatelix.app.utils.StatusBarUtils;

/**
 * 名称：FeedbackSetUserFeedbackModel
 * 描述：用户反馈
 */
public class FeedbackSetUserFeedbackModel extends BaseModel {
    //3---应用宝   4---OPPO    5--华为    6--百度    7--手机360    8--PP助手    9--三星    10--安智    11--金立  12--VIVO
    public static final String OS = "2";//手机平台

    public FeedbackSetUserFeedbackModel(Object rxObject, OnHttpListener httpListener, ResultCallback resultCallback) {
        super(rxObject, httpListener, resultCallback);
    }

    /**
     * Compares the channel name with fixed store names and returns the code listed in the comment
     * above OS. A null channel, the text "null" or any unmatched name falls through to the default
     * "1".
     */
    public String getAppMarket() {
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
        }
        return app_market;
    }

    /**
     * Reads the channel entry from the application's manifest metadata. Returns null for a null
     * context, a missing metadata bundle or a lookup failure, which is caught and printed. If the
     * bundle lacks the key, String.valueOf turns the null value into the text "null".
     */
    public String getChannelName(Context context) {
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

    public void setUserFeedback(String contents, String contact) {
        FeedbackSetUserFeedbackApi api = new FeedbackSetUserFeedbackApi(mOnHttpListener, rxObject);
        api.setBaseUrl("https://www.app.example/v1/");
        api.setContent(contents);
        api.setContact(contact);
        api.setApp_name(StatusBarUtils.getAppName(MyApplication.getContext()));
        api.setOs(OS);
        api.setApp_application_id(StatusBarUtils.getPackageName(MyApplication.getContext()));
        api.setVersion_name(StatusBarUtils.getVersionName(MyApplication.getContext()));
        // The integer version code becomes a string by concatenation, so 312 becomes "312".
        api.setVersion_code(StatusBarUtils.getVersionCode(MyApplication.getContext()) + "");
        api.setPhone_model(Build.MODEL);
        HttpManager.getInstance().postAction(api);
    }
}
