/*
 * Posts a PayVipAgreementBreakApi request built from the inherited listener and rxObject. It fills
 * the user code, type, application id and sending app id setters from the four arguments, then
 * sends the request through the shared HttpManager instance.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.api.PayVipAgreementBreakApi;
import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

public class PayVipAgreementBreakModel extends BaseModel {

    public PayVipAgreementBreakModel(Object rxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        super(rxObject, mOnHttpListener, mOnResultListener);
    }

    public void getpayVipAgreementBreak(String user_code, String alipay_order_id, String alipay_status, String app_application_id) {
        PayVipAgreementBreakApi api = new PayVipAgreementBreakApi(mOnHttpListener, rxObject);
        // The host literal is repeated inline here rather than shared through a constant.
        api.setBaseUrl("https://www.api-host.example/v1/");
        api.setUser_code(user_code);
        api.setType(alipay_order_id);
        api.setApp_application_id(alipay_status);

        api.setThrow_app_application_id(app_application_id);

        HttpManager.getInstance().postAction(api);

    }


}
