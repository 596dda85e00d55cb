/*
 * Describes one detail-page load count request. Callers fill the ad, user, type, identification
 * and version fields. getFlowable then builds the AppApiService countLoadDetail call, passing the
 * map object2Map produces from this object as its form fields.
 */
package com.quatelix.app.net.api;

import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.quatelix.app.net.service.AppApiService;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

public class CountLoadDetailHit extends CoobyApi {
    //广告id
    private String adID;
    private String identificationCode;
    private String type;
    //用户id
    private String userID;
    private String versionCode;

    public CountLoadDetailHit(OnHttpListener listener, Object rxObject) {
        super(listener, rxObject);
        // countLoadDetail uses a relative path, so the request goes to countLoadDetail under this
        // base URL's v1 path.
        setBaseUrl("https://www.app.example/v1/");
    }

    public String getAdID() {
        return adID;
    }

    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        // A new service proxy is created on each call from the Retrofit instance the caller
        // supplies.
        return retrofit.create(AppApiService.class).countLoadDetail(object2Map(this));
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
