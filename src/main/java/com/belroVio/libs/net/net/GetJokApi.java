/*
 * Request for one page of brain teasers: set the page and post it through HttpManager. The reply
 * reaches the listener as parsed, since HttpManager only unwraps BaseResultBean.
 */
package com.belroVio.libs.net.net;

import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * ShowAPI 1618-2: one page of brain teasers (reply not wrapped in BaseResultBean).
 */
public class GetJokApi extends CoobyApi {
    /**
     * Sent as a form field only when set; a null page is left out of the request.
     */
    private String page;
    private String showapi_appid = "YOUR_SHOWAPI_APPID";
    private String showapi_sign = "YOUR_SHOWAPI_SIGN";

    public GetJokApi(OnHttpListener listener, Object rxObject) {
        super(listener, rxObject);
    }

    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getJok(object2Map(this));
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
