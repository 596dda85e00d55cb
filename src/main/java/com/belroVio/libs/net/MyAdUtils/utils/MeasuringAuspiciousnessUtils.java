/*
 * Sends one caller-chosen form field plus the two stored credentials as a multipart POST, and
 * returns the JSON reply, parsed into MeasuringAuspiciousnessBean, through a listener.
 * getMeasuringAuspiciousnessData builds the body and enqueues it on a new OkHttpClient, then
 * returns at once. OkHttp calls back on its own thread, and every listener call is passed through
 * UIHandlerUtil.runOnUiThread. The two credential fields are public and mutable, and they are read
 * when each request is built, so reassigning them changes what the next call sends.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import com.belroVio.libs.bean.MeasuringAuspiciousnessBean;
import com.belroVio.libs.net.MyAdUtils.tencent.UIHandlerUtil;
import com.belroVio.libs.net.RxApp;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 吉凶测算
 * <p>
 */
public class MeasuringAuspiciousnessUtils {
    //appid信息
    public static String showapi_appid = "YOUR_SHOWAPI_APPID";
    /**
     * Sent as the showapi_sign form field next to showapi_appid on every request from this class.
     */
    public static String showapi_sign = "YOUR_SHOWAPI_SIGN";

    /**
     * @param url    请求接口地址
     * @param aKey   参数名字
     * @param aValue 请求值
     */

    public static void getMeasuringAuspiciousnessData(String url, String aKey, String aValue, final OnMeasuringAuspiciousnessResultListener onMeasuringAuspiciousnessResultListener) {
        // This outer catch sees only errors raised while building or enqueuing the request. They
        // are printed and the listener is never called, so a caller waiting on the listener gets
        // no signal in that case.
        try {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            //添加参数
            Map<String, String> map = new HashMap<>();
            map.put(aKey, aValue);
            //添加固定参数
            map.put("showapi_appid", showapi_appid);
            // The fixed fields are put after the caller's pair, so if aKey is "showapi_appid" or
            // "showapi_sign", the caller's value is silently replaced by the stored credential.
            map.put("showapi_sign", showapi_sign);
            if (map.size() > 0) {
                // HashMap has no defined iteration order, so the order of the parts in the body is
                // not fixed and nothing should depend on it.
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    //根据key、value添加请求参数
                    bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            MultipartBody body = bodyBuilder
                    .build();

            // The call is enqueued, not executed, so this method returns before any reply exists;
            // results reach the caller only through the listener.
            Request request = new Request.Builder()
                    .url(RxApp.url(url))
                    .post(body).build();
            //创建/Call
            Call call = client.newCall(request);
            //加入队列 异步操作
            call.enqueue(new Callback() {
                //请求错误回调方法
                @Override
                public void onFailure(Call call, IOException e) {
                    // onFailure covers transport problems such as no connection or a timeout. The
                    // listener gets the exception message, which may be null.
                    e.printStackTrace();
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (onMeasuringAuspiciousnessResultListener != null) {
                                onMeasuringAuspiciousnessResultListener.onError(e.getMessage());
                            }
                        }
                    });
                }

                //请求成功回调方法
                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // OkHttp calls onResponse for any HTTP status, so an error-status body is
                        // read and parsed here just like a success. The body is read on the
                        // callback thread before control moves to the runnable.
                        final String sresult = response.body().string();
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Malformed JSON throws and goes to the catch, which passes
                                    // the raw text to onError. An exception thrown by onResult
                                    // itself is also caught there, so onError can follow onResult.
                                    MeasuringAuspiciousnessBean measuringAuspiciousnessBean = new Gson().fromJson(sresult,
                                            MeasuringAuspiciousnessBean.class);
                                    if (measuringAuspiciousnessBean != null) {
                                        onMeasuringAuspiciousnessResultListener.onResult(measuringAuspiciousnessBean);
                                    } else {
                                        onMeasuringAuspiciousnessResultListener.onError(sresult);
                                    }
                                } catch (Exception jsonException) {
                                    jsonException.printStackTrace();
                                    if (onMeasuringAuspiciousnessResultListener != null) {
                                        onMeasuringAuspiciousnessResultListener.onError(sresult);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Reached when reading the body fails. Only the exception message is
                        // forwarded, not any partial body.
                        e.printStackTrace();
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onMeasuringAuspiciousnessResultListener != null) {
                                    onMeasuringAuspiciousnessResultListener.onError(e.getMessage());
                                }
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onError receives either an exception message or the raw response text, so a caller cannot
     * tell which kind of failure occurred from the argument's type.
     */
    public interface OnMeasuringAuspiciousnessResultListener {
        void onResult(MeasuringAuspiciousnessBean measuringAuspiciousnessBean);

        void onError(String error);
    }
}
