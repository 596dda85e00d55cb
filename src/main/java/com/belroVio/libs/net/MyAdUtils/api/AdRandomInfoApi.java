/*
 * Requests randomly chosen ad information for one placement. The caller fills in the requesting
 * app id, the position and the id of the app being placed. getFlowable then passes this object,
 * through object2Map, to the ApiService getRandomInfo method and returns its Flowable. The
 * constructors only forward the listener and second argument to CoobyApi.
 */
package com.belroVio.libs.net.MyAdUtils.api;

import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * 随机获取广告信息
 */

public class AdRandomInfoApi extends CoobyApi {

    /**
     * Java chooses this overload over the Object one whenever the argument's static type is
     * VersionDataBean.
     */
    public AdRandomInfoApi(OnHttpListener onHttpListener,VersionDataBean versionDataBean){
        super(onHttpListener, versionDataBean);
    }

    public AdRandomInfoApi(OnHttpListener onHttpListener,Object object){
        super(onHttpListener, object);
    }
    private String app_application_id;//应用id
    private String position;//投放位置


    /**
     * This is kept separate from app_application_id, so the requesting app and the placed app can
     * carry different ids in the same request.
     */
    private String throw_app_application_id;//被投放应用id

    public String getApp_application_id() {
        return app_application_id;
    }

    public void setApp_application_id(String app_application_id) {
        this.app_application_id = app_application_id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getThrow_app_application_id() {
        return throw_app_application_id;
    }

    public void setThrow_app_application_id(String throw_app_application_id) {
        this.throw_app_application_id = throw_app_application_id;
    }

    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        // All three fields are read when this runs, so every setter the request needs must be
        // called before it.
        return retrofit.create(ApiService.class).getRandomInfo(object2Map(this));
    }
}
