/*
 * Posts a PayVipAgreementApi request built from the inherited listener and rxObject. It fills the
 * user code, type, application id and sending app id setters from the four arguments, then sends
 * the request through the shared HttpManager instance.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.api.PayVipAgreementApi;
import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

public class PayVipAgreementModel extends BaseModel {

    public PayVipAgreementModel(Object rxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        super(rxObject, mOnHttpListener, mOnResultListener);
    }

    public void getPayVipAgreement(String user_code, String alipay_order_id, String alipay_status, String app_application_id) {
        PayVipAgreementApi api = new PayVipAgreementApi(mOnHttpListener, rxObject);
        // The host literal is repeated inline here, so a host change must also be made in this
        // file.
        api.setBaseUrl("https://www.api-host.example/v1/");
        api.setUser_code(user_code);

        api.setType(alipay_order_id);
        api.setApp_application_id(alipay_status);

        api.setThrow_app_application_id(app_application_id);

        HttpManager.getInstance().postAction(api);

    }

}
