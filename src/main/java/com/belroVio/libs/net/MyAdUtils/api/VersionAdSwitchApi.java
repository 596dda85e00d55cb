/*
 * Requests the ad on/off setting tied to one app version. The caller sets the app id and the
 * version code, then getFlowable passes this object, through object2Map, to the ApiService
 * versionAdSwitch method and returns its Flowable. The constructors only forward the listener and
 * second argument to CoobyApi.
 */
package com.belroVio.libs.net.MyAdUtils.api;

import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * 功能描述：版本控制广告开关
 */

public class VersionAdSwitchApi extends CoobyApi {

    /**
     * Java chooses this overload over the Object one whenever the argument's static type is
     * VersionDataBean.
     */
    public VersionAdSwitchApi(OnHttpListener onHttpListener, VersionDataBean versionDataBean) {
        super(onHttpListener, versionDataBean);
    }

    public VersionAdSwitchApi(OnHttpListener onHttpListener, Object object) {
        super(onHttpListener, object);
    }

    private String app_application_id;//应用id
    /**
     * Stored as a string, so no numeric check or conversion happens in this class.
     */
    private String version_code;//版本号

    public String getApp_application_id() {
        return app_application_id;
    }

    public void setApp_application_id(String app_application_id) {
        this.app_application_id = app_application_id;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        // Both fields are read when this runs, so they must be set before it.
        return retrofit.create(ApiService.class).versionAdSwitch(object2Map(this));
    }
}
