/*
 * Posts a GetLinkApi request for one app_application_id, built from the inherited listener and
 * rxObject and sent to HOST_HTTP through the shared HttpManager instance.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.api.GetLinkApi;
import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

public class GetLinkModel extends BaseModel {


    public static final String HOST_HTTP = "https://www.api-host.example/v1/";
    public GetLinkModel(Object rxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        super(rxObject, mOnHttpListener, mOnResultListener);
    }

    /**
     * All fields are set before postAction hands the api off; the method itself returns nothing.
     */
    public void getlink(String app_application_id) {
        GetLinkApi api = new GetLinkApi(mOnHttpListener, rxObject);
        api.setBaseUrl(HOST_HTTP);
        api.setApp_application_id(app_application_id);
        HttpManager.getInstance().postAction(api);


    }


}
