/*
 * Request for the current app version: callers fill the fields and post it through HttpManager,
 * and getFlowable turns the fields into the form of ApiService.getVersionCurrent.
 */
package com.belroVio.libs.net.basehttp;

import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * Version/getCurrent for the library (reply: the library's VersionDataBean).
 */
public class VersionUpdataApi extends CoobyApi {
    /**
     * Field names are the form keys that are sent; renaming one changes the request, and a field
     * left null is left out of it.
     */
    private String app_application_id;
    private String app_market;
    private String app_name;
    private String application_market_name;
    private String os;
    private String version_code;
    private String version_name;

    public VersionUpdataApi(OnHttpListener listener, Object rxObject) {
        super(listener, rxObject);
    }

    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        // Reads the fields when HttpManager.postAction calls it, so every setter must run before
        // posting; later changes are not sent.
        return retrofit.create(ApiService.class).getVersionCurrent(object2Map(this));
    }

    public String getApp_application_id() {
        return app_application_id;
    }

    public void setApp_application_id(String app_application_id) {
        this.app_application_id = app_application_id;
    }

    public String getApp_market() {
        return app_market;
    }

    public void setApp_market(String app_market) {
        this.app_market = app_market;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApplication_market_name() {
        return application_market_name;
    }

    public void setApplication_market_name(String application_market_name) {
        this.application_market_name = application_market_name;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    /**
     * Kept as a String, so a numeric version code must be converted before setting it.
     */
    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
