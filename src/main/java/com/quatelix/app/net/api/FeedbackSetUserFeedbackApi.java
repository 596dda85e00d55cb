/*
 * Carries the fields of a user feedback submission. The feedback model sets the base URL and every
 * field, then posts it. getFlowable passes the map object2Map builds from this object to the
 * library ApiService's Feedback_setUserFeedback call.
 */
package com.quatelix.app.net.api;

import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * 名称：FeedbackSetUserFeedbackApi
 */
public class FeedbackSetUserFeedbackApi extends CoobyApi {
    private String contact;//联系方式
    private String content;//反馈内容
    private String app_name;//app名称
    private String os;//手机平台
    private String app_application_id;//当前软件包名
    private String version_name;//软件版本号
    /**
     * Holds the version code already converted to text, for example "312".
     */
    private String version_code;//软件版本数字
    private String phone_model;//手机型号

    /**
     * Both constructors forward the listener and owner to CoobyApi unchanged. Neither sets a base
     * URL, so the caller sets one before posting, as the feedback model does.
     */
    public FeedbackSetUserFeedbackApi(OnHttpListener listener, VersionDataBean rxObject) {
        super(listener, rxObject);
    }

    public FeedbackSetUserFeedbackApi(OnHttpListener listener, Object rxObject) {
        super(listener, rxObject);
    }

    public String getApp_application_id() {
        return app_application_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getContact() {
        return contact;
    }

    public String getContent() {
        return content;
    }

    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        // Unlike the other request classes here, this one goes through the library's ApiService
        // interface instead of AppApiService.
        return retrofit.create(ApiService.class).Feedback_setUserFeedback(object2Map(this));
    }

    public String getOs() {
        return os;
    }

    public String getPhone_model() {
        return phone_model;
    }

    public String getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setApp_application_id(String app_application_id) {
        this.app_application_id = app_application_id;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
