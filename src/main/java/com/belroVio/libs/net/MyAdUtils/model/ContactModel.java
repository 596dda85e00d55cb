/*
 * Posts a ContactApi request that carries the given throw_app_application_id, built from the
 * inherited listener and rxObject and sent through the shared HttpManager instance.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.api.ContactApi;
import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

public class ContactModel extends BaseModel {


    public static final String HOST_HTTP = "https://www.api-host.example/v1/";
    public ContactModel(Object rxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        super(rxObject, mOnHttpListener, mOnResultListener);
    }

    /**
     * Sets every field before postAction, because the api is handed off there; nothing is returned
     * to the caller.
     */
    public void getContact(String throwappapplicationid) {
        ContactApi api = new ContactApi(mOnHttpListener, rxObject);
        api.setBaseUrl(HOST_HTTP);
        api.setThrow_app_application_id(throwappapplicationid);
        HttpManager.getInstance().postAction(api);


    }


}
