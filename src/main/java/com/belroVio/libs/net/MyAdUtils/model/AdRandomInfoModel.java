/*
 * Sends three ad requests: fetching a random ad for a position, and raising an ad's pop-up or
 * click count. Each method builds a new api object from the listener and rxObject held by
 * BaseModel, points it at HOST_HTTP and fills its fields. It then hands the object to the shared
 * HttpManager instance and returns nothing.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.MyAdUtils.api.AdIncClickNumApi;
import com.belroVio.libs.net.MyAdUtils.api.AdIncPopNumApi;
import com.belroVio.libs.net.MyAdUtils.api.AdRandomInfoApi;
import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

public class AdRandomInfoModel extends BaseModel {


    /**
     * Base URL for all three requests here; other models repeat the same literal inline, so
     * changing it here does not move them.
     */
    public static final String HOST_HTTP = "https://www.api-host.example/v1/";

    public AdRandomInfoModel(Object rxObject, OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        super(rxObject, mOnHttpListener, mOnResultListener);
    }

    /**
     * 增加广告弹出量
     *
     */
    public void AdIncPopNum(String adId) {
        AdIncPopNumApi api = new AdIncPopNumApi(mOnHttpListener,rxObject);
        api.setBaseUrl(HOST_HTTP);
        api.setAd_id(adId);

        HttpManager.getInstance().postAction(api);
    }

    /**
     * 获取广告
     *
     * @param app_application_id
     * @param position
     */
    public void getRandomInfo(String app_application_id, String position) {
        AdRandomInfoApi api = new AdRandomInfoApi(mOnHttpListener,rxObject);
        api.setBaseUrl(HOST_HTTP);
        api.setApp_application_id(app_application_id);
        api.setPosition(position);
        // Unlike the ad id and position, the sending app id is not a parameter; it is always
        // Constants.APP_PACKAGE_NAME.
        api.setThrow_app_application_id(Constants.APP_PACKAGE_NAME);
        HttpManager.getInstance().postAction(api);
    }

    /**
     * 增加广告点击量
     *
     * @param adId 广告id
     */
    public void incClickNum(String adId) {
        AdIncClickNumApi api = new AdIncClickNumApi(mOnHttpListener,rxObject);
        api.setBaseUrl(HOST_HTTP);
        api.setAd_id(adId);
        HttpManager.getInstance().postAction(api);
    }


}
