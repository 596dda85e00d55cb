/*
 * Requests cancellation of a payment agreement. The caller sets the app id, the user id, the
 * payment type and the placed app id. getFlowable then passes this object, through object2Map, to
 * the ApiService payVipAgreementBreak method and returns its Flowable. The only constructor
 * forwards the listener and object to CoobyApi unchanged.
 */
package com.belroVio.libs.net.MyAdUtils.api;

import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * 功能描述：解除支付协议
 */

public class PayVipAgreementBreakApi extends CoobyApi {

    public PayVipAgreementBreakApi(OnHttpListener onHttpListener,Object object){
        super(onHttpListener, object);
    }

    private String app_application_id;//应用id
    private String user_code;//用户ID
    /**
     * Kept as a free string: nothing in this class checks its value.
     */
    private String type;//支付方式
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getThrow_app_application_id() {
        return throw_app_application_id;
    }

    public void setThrow_app_application_id(String throw_app_application_id) {
        this.throw_app_application_id = throw_app_application_id;
    }

    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        // All four fields are read when this runs, so they must be set before it.
        return retrofit.create(ApiService.class).payVipAgreementBreak(object2Map(this));
    }
}
