/*
 * Requests member information for one user of one app. The caller sets the app id, the user
 * account and the placed app id. getFlowable then passes this object, through object2Map, to the
 * ApiService MemberGetInfo method and returns its Flowable. The constructors only forward the
 * listener and second argument to CoobyApi.
 */
package com.belroVio.libs.net.MyAdUtils.api;

import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * 功能描述：获取会员信息
 */

public class MemberGetInfoApi extends CoobyApi {

    public MemberGetInfoApi(OnHttpListener onHttpListener,Object object){
        super(onHttpListener, object);
    }
    /**
     * The string goes only to the CoobyApi constructor and does not fill the app_application_id
     * field below, so setApp_application_id is still needed for that field to hold a value. A
     * String whose static type is Object selects the other overload.
     */
    public MemberGetInfoApi(OnHttpListener onHttpListener,String app_application_id){
        super(onHttpListener, app_application_id);
    }

    private String app_application_id;//应用id
    private String user_code;//用户账号
    private String throw_app_application_id;//投放应用id

    public String getApp_application_id() {
        return app_application_id;
    }

    public void setApp_application_id(String app_application_id) {
        this.app_application_id = app_application_id;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getThrow_app_application_id() {
        return throw_app_application_id;
    }

    public void setThrow_app_application_id(String throw_app_application_id) {
        this.throw_app_application_id = throw_app_application_id;
    }

    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        // The map is built from this instance at call time, so all setters must be called before
        // this.
        return retrofit.create(ApiService.class).MemberGetInfo(object2Map(this));
    }


}
