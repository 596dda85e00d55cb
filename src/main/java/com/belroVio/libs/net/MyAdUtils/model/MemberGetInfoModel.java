/*
 * Posts a MemberGetInfoApi request that carries a user code, an application id and a sending app
 * id. It builds the request from the inherited listener and rxObject and sends it through the
 * shared HttpManager instance.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.api.MemberGetInfoApi;
import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

public class MemberGetInfoModel extends BaseModel {

    public MemberGetInfoModel(Object rxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        super(rxObject, mOnHttpListener, mOnResultListener);
    }

    public void getMemberGetInfo(String user_code, String app_application_id,String throwappapplicationid) {
        MemberGetInfoApi api = new MemberGetInfoApi(mOnHttpListener, rxObject);
        // The base URL is written inline rather than taken from a HOST_HTTP constant, so it must
        // be edited here separately.
        api.setBaseUrl( "https://www.api-host.example/v1/");
        api.setUser_code(user_code);
        api.setApp_application_id(app_application_id);
        api.setThrow_app_application_id(throwappapplicationid);
        HttpManager.getInstance().postAction(api);

    }
}
