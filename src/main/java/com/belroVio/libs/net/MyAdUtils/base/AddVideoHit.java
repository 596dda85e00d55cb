/*
 * Packages a video-hit request for the shared HTTP layer. A caller fills the string fields through
 * the setters and hands the object to HttpManager.postAction. getFlowable then turns this object
 * into a map with object2Map and passes it to ApiService.countDetail.
 */
package com.belroVio.libs.net.MyAdUtils.base;

import com.belroVio.libs.net.MyAdUtils.service.ApiService;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

public class AddVideoHit extends CoobyApi {
    private String userID;
    private String identificationCode;
    /**
     * BasePresenter.addVideoHit never sets this field, so it stays null on requests built there.
     */
    private String type;
    private String adID;
    private String versionCode;

    public AddVideoHit(OnHttpListener httpListener, Object rxObject) {
        super(httpListener, rxObject);
        setBaseUrl("https://www.api-host.example/v1/");
    }

    public String getAdID() {
        return adID;
    }

    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        return retrofit.create(ApiService.class)
                .countDetail(object2Map(this));
    }

    public String getIdentificationCode() {
        return identificationCode;
    }

    public String getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setAdID(String adID) {
        this.adID = adID;
    }

    public void setIdentificationCode(String identificationCode) {
        this.identificationCode = identificationCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
