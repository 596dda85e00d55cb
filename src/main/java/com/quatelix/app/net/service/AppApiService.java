/*
 * Declares the Retrofit endpoints for this app. Each method posts a form-encoded body built from
 * the given map to a path relative to the request's base URL, and returns a Flowable of the
 * wrapped result.
 */
package com.quatelix.app.net.service;

import com.belroVio.libs.net.basehttp.BaseResultBean;
import com.quatelix.app.bean.VersionDataBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Description : 接口定义
 */
public interface AppApiService {
    /**
     * 加载详情页统计
     */
    @FormUrlEncoded
    @POST("countLoadDetail")
    Flowable<BaseResultBean<Object>> countLoadDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Version/getCurrent")
    Flowable<BaseResultBean<VersionDataBean>> getVersionCurrent(@FieldMap Map<String, Object> params);
}
