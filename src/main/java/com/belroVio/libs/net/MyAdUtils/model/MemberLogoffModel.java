/*
 * Posts a MemberLogoffApi request for one user code and application id, built from the inherited
 * listener and rxObject and sent through the shared HttpManager instance.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.api.MemberLogoffApi;
import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

public class MemberLogoffModel extends BaseModel {

    public MemberLogoffModel(Object rxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        super(rxObject, mOnHttpListener, mOnResultListener);
    }

    public void getMemberLogoff(String user_code, String app_application_id) {
        MemberLogoffApi api = new MemberLogoffApi(mOnHttpListener, rxObject);
        // The base URL literal is repeated here, so it has to be kept in step with the other
        // models by hand.
        api.setBaseUrl( "https://www.api-host.example/v1/");
        api.setUser_code(user_code);
        api.setApp_application_id(app_application_id);
        HttpManager.getInstance().postAction(api);

    }
}
