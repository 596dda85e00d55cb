/*
 * Requests a static pop-up ad for one app. The caller sets the app id and the ad type, then
 * getFlowable passes this object, through object2Map, to the ApiService Ad_staticPop method and
 * returns its Flowable. The constructors only forward the listener and second argument to
 * CoobyApi.
 */
package com.belroVio.libs.net.MyAdUtils.api;

import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * 功能描述：静态弹窗广告
 */

public class StaticPopApi  extends CoobyApi {


    /**
     * Java chooses this overload over the Object one whenever the argument's static type is
     * VersionDataBean.
     */
    public StaticPopApi(OnHttpListener onHttpListener,VersionDataBean versionDataBean){
        super(onHttpListener, versionDataBean);
    }

    public StaticPopApi(OnHttpListener onHttpListener,Object object){
        super(onHttpListener, object);
    }

    private String app_application_id;//应用id
    /**
     * A free string that nothing in this class checks.
     */
    private String ad_pop_type;//广告类型


    public String getApp_application_id() {
        return app_application_id;
    }

    public void setApp_application_id(String app_application_id) {
        this.app_application_id = app_application_id;
    }

    public String getAd_pop_type() {
        return ad_pop_type;
    }

    public void setAd_pop_type(String ad_pop_type) {
        this.ad_pop_type = ad_pop_type;
    }


    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        // Both fields are read when this runs, so they must be set before it.
        return retrofit.create(ApiService.class).Ad_staticPop(object2Map(this));
    }
}
