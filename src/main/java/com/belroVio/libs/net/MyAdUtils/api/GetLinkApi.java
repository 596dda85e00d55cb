/*
 * Requests an agreement link for one app. The caller sets app_application_id, then getFlowable
 * passes this object, through object2Map, to the ApiService Agreement_getlink method and returns
 * its Flowable. The listener and second argument go straight to CoobyApi.
 */
package com.belroVio.libs.net.MyAdUtils.api;

import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * 功能描述：获取协议链接
 */

public class GetLinkApi extends CoobyApi {

    /**
     * Java chooses this overload over the Object one whenever the argument's static type is
     * VersionDataBean.
     */
    public GetLinkApi(OnHttpListener onHttpListener,VersionDataBean versionDataBean){
        super(onHttpListener, versionDataBean);
    }

    public GetLinkApi(OnHttpListener onHttpListener,Object object){
        super(onHttpListener, object);
    }

    private String app_application_id;//应用id

    public String getApp_application_id() {
        return app_application_id;
    }

    public void setApp_application_id(String app_application_id) {
        this.app_application_id = app_application_id;
    }

    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        // The map is built from this instance at call time, so the app id must already be set.
        return retrofit.create(ApiService.class).Agreement_getlink(object2Map(this));
    }
}
