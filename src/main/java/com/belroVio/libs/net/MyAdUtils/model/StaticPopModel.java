/*
 * Posts a StaticPopApi request that carries an application id and an ad pop type, built from the
 * inherited listener and rxObject and sent through the shared HttpManager instance.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.api.StaticPopApi;
import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

public class StaticPopModel extends BaseModel {
    public StaticPopModel(Object rxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        super(rxObject, mOnHttpListener, mOnResultListener);
    }

    public void addstaticPop(String app_application_id,String ad_pop_type) {
        StaticPopApi api = new StaticPopApi(mOnHttpListener,rxObject);
        // The base URL is written inline here rather than shared through a constant.
        api.setBaseUrl( "https://www.api-host.example/v1/");
        api.setApp_application_id(app_application_id);
        api.setAd_pop_type(ad_pop_type);

        HttpManager.getInstance().postAction(api);
    }
}
