/*
 * Fetches one page of jokes: getJok builds a fresh GetJokApi aimed at HOST_HTTP, carrying the
 * listener and rxObject kept by BaseModel from the constructor, and posts it through the shared
 * HttpManager.
 */
package com.belroVio.libs.net.net;

import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.MyAdUtils.model.BaseModel;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

public class GetJokModel extends BaseModel {
    public static final String HOST_HTTP = "https://route.showapi.com/";

    public GetJokModel(Object rxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        super(rxObject, mOnHttpListener, mOnResultListener);
    }

    public void getJok(String page) {
        GetJokApi api = new GetJokApi(mOnHttpListener, rxObject);
        api.setBaseUrl(HOST_HTTP);
        api.setPage(page);
        // Each call posts a new request, and nothing here cancels an earlier one.
        HttpManager.getInstance().postAction(api);
    }
}
