/*
 * Posts one of two member payment requests, each built from the inherited listener and rxObject
 * and sent through the shared HttpManager instance. getMemberPayVip fills a MemberPayVipApi.
 * getPayVipAgreement1 fills a MemberPayVipAgreementApi through the same four setters.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.api.MemberPayVipAgreementApi;
import com.belroVio.libs.net.MyAdUtils.api.MemberPayVipApi;
import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

public class MemberPayVipModel extends BaseModel {

    public MemberPayVipModel(Object rxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        super(rxObject, mOnHttpListener, mOnResultListener);
    }

    public void getMemberPayVip(String user_code, String type, String app_application_id, String throwappapplicationid) {
        MemberPayVipApi api = new MemberPayVipApi(mOnHttpListener, rxObject);
        // The base URL is an inline literal in both methods, so both need editing if the host
        // changes.
        api.setBaseUrl("https://www.api-host.example/v1/");
        api.setUser_code(user_code);
        api.setType(type);
        api.setApp_application_id(app_application_id);
        api.setThrow_app_application_id(throwappapplicationid);

        HttpManager.getInstance().postAction(api);

    }


    /**
     * Builds a separate api type, but fills it through the same four setters as getMemberPayVip
     * and sets them all before posting.
     */
    public void getPayVipAgreement1(String user_code, String alipay_order_id, String alipay_status, String app_application_id) {
        MemberPayVipAgreementApi api = new MemberPayVipAgreementApi(mOnHttpListener, rxObject);
        api.setBaseUrl("https://www.api-host.example/v1/");
        api.setUser_code(user_code);
        api.setType(alipay_order_id);
        api.setApp_application_id(alipay_status);

        api.setThrow_app_application_id(app_application_id);

        HttpManager.getInstance().postAction(api);

    }


}
