/*
 * Requests cancellation of one user's account in one app. The caller sets app_application_id and
 * user_code, then getFlowable passes this object, through object2Map, to the ApiService
 * MemberLogoff method and returns its Flowable. The only constructor forwards its arguments to
 * CoobyApi.
 */
package com.belroVio.libs.net.MyAdUtils.api;

import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * 功能描述：注销账号
 */

public class MemberLogoffApi extends CoobyApi {

    public MemberLogoffApi(OnHttpListener onHttpListener,Object object){
        super(onHttpListener, object);
    }


    private String app_application_id;//应用id
    private String user_code;//用户账号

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
    @Override
    public Flowable getFlowable(Retrofit retrofit) {

        // Both fields are read when this runs, so both setters must be called before it.
        return retrofit.create(ApiService.class).MemberLogoff(object2Map(this));
    }
}
