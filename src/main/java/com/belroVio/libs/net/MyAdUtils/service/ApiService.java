/*
 * Declares the Retrofit HTTP endpoints for ad statistics, membership and VIP payment, agreements,
 * contacts, version checks, configuration, feedback and a few content lookups. Nineteen methods
 * are form-encoded POSTs whose fields come from a caller-built map, and two are GETs whose map
 * becomes query parameters. Each method returns a Flowable that sends the request when subscribed.
 * Every method but getJok wraps its payload in BaseResultBean.
 */
package com.belroVio.libs.net.MyAdUtils.service;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.ConfigBean;
import com.belroVio.libs.net.MyAdUtils.bean.ContactBean;
import com.belroVio.libs.net.MyAdUtils.bean.GetLinkBean;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.PayVipAgreementBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.bean.VipPayOrder;
import com.belroVio.libs.net.basehttp.BaseResultBean;
import com.belroVio.libs.net.bean.BeainTeasersBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiService {
    @FormUrlEncoded
    @POST("Ad/getRandomInfo")
    Flowable<BaseResultBean<AdRandomInfoBean>> getRandomInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Ad/staticPop")
    Flowable<BaseResultBean<String>> Ad_staticPop(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Ad/incPopNum")
    Flowable<BaseResultBean<String>> Ad_incPopNum(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Ad/incClickNum")
    Flowable<BaseResultBean<String>> Ad_incClickNum(@FieldMap Map<String, Object> params);

    /**
     * The path ends in "1" and returns a VipPayOrder, while payVipAgreement below returns a
     * PayVipAgreementBean. Callers must pick the method whose result type they read.
     */
    @FormUrlEncoded
    @POST("Member/payVipAgreement1")
    Flowable<BaseResultBean<VipPayOrder>> MemberPayVipAgreement(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Member/payVipAgreement")
    Flowable<BaseResultBean<PayVipAgreementBean>> payVipAgreement(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Member/payVipAgreementBreak")
    Flowable<BaseResultBean<String>> payVipAgreementBreak(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Member/payVip")
    Flowable<BaseResultBean<VipPayOrder>> MemberPayVip(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Member/getInfo")
    Flowable<BaseResultBean<MenberGetInfoBean>> MemberGetInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Member/logoff")
    Flowable<BaseResultBean<String>> MemberLogoff(@FieldMap Map<String, Object> params);

    /**
     * The payload is a list, so an empty agreement set arrives as an empty list inside the result
     * wrapper.
     */
    @FormUrlEncoded
    @POST("Agreement/getlink")
    Flowable<BaseResultBean<List<GetLinkBean.DataBean>>> Agreement_getlink(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Contact/getRandomInfo")
    Flowable<BaseResultBean<ContactBean>> getContact(@FieldMap Map<String, Object> params);

    /**
     * The payload is typed Object, so its shape is left to the JSON converter's untyped mapping.
     */
    @FormUrlEncoded
    @POST("countDetail")
    Flowable<BaseResultBean<Object>> countDetail(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("Version/getCurrent")
    Flowable<BaseResultBean<VersionDataBean>> getVersionCurrent(@FieldMap Map<String, Object> params);

    /**
     * A GET: the map entries are appended to the URL as query parameters, not sent as a body.
     */
    @GET("category/query")
    Flowable<BaseResultBean<String>> query(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("1164-1")
    Flowable<BaseResultBean<String>> getCookList(@FieldMap Map<String, Object> params);

    /**
     * The response is not wrapped in BaseResultBean, so the whole JSON body maps straight onto
     * BeainTeasersBean.
     */
    @FormUrlEncoded
    @POST("1618-2")
    Flowable<BeainTeasersBean> getJok(@FieldMap Map<String, Object> params);

    /**
     * Like query, the map entries are appended to the URL as query parameters.
     */
    @GET("menu/search")
    Flowable<BaseResultBean<String>> searchCookMenuByName(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Version/versionAdSwitch")
    Flowable<BaseResultBean<String>> versionAdSwitch(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Config/getNetworkSpeedtest")
    Flowable<BaseResultBean<ConfigBean>> Config_getNetworkSpeedtest(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Feedback/setUserFeedback")
    Flowable<BaseResultBean<String>> Feedback_setUserFeedback(@FieldMap Map<String, Object> params);

}
