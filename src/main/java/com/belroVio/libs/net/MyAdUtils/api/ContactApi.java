/*
 * Requests contact details for one placed app. The caller sets throw_app_application_id, then
 * getFlowable passes this object, through object2Map, to the ApiService getContact method and
 * returns its Flowable. The listener and second argument go straight to CoobyApi.
 */
package com.belroVio.libs.net.MyAdUtils.api;

import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * 获取联系方式
 */

public class ContactApi extends CoobyApi {

    /**
     * Java chooses this overload over the Object one whenever the argument's static type is
     * VersionDataBean.
     */
    public ContactApi(OnHttpListener onHttpListener,VersionDataBean versionDataBean){
        super(onHttpListener, versionDataBean);
    }

    public ContactApi(OnHttpListener onHttpListener,Object object){
        super(onHttpListener, object);
    }

    private String throw_app_application_id;//投放应用id

    public String getThrow_app_application_id() {
        return throw_app_application_id;
    }

    public void setThrow_app_application_id(String throw_app_application_id) {
        this.throw_app_application_id = throw_app_application_id;
    }

    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        // The map is built from this instance at call time, so the id must already be set.
        return retrofit.create(ApiService.class).getContact(object2Map(this));
    }
}
