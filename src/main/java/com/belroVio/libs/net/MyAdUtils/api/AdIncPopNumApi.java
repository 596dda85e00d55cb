/*
 * Reports one display of an ad slot's pop-up. The caller sets ad_id, then getFlowable passes this
 * object, through object2Map, to the ApiService Ad_incPopNum method and returns its Flowable. The
 * listener and second argument go straight to CoobyApi.
 */
package com.belroVio.libs.net.MyAdUtils.api;

import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

/**
 * 功能描述：广告弹出次数上报
 */

public class AdIncPopNumApi extends CoobyApi {

    /**
     * Java chooses this overload over the Object one whenever the argument's static type is
     * VersionDataBean.
     */
    public AdIncPopNumApi(OnHttpListener onHttpListener,VersionDataBean versionDataBean){
        super(onHttpListener, versionDataBean);
    }

    public AdIncPopNumApi(OnHttpListener onHttpListener,Object object){
        super(onHttpListener, object);
    }

    private String ad_id;//广告位id

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        // The map is built from this instance when this runs, so setAd_id must be called first.
        return retrofit.create(ApiService.class).Ad_incPopNum(object2Map(this));
    }
}
