/*
 * Fetches a horoscope for one sign from a ShowAPI route and delivers the parsed ConstellationBean
 * to a listener. getConstellationData posts a multipart form with the sign under star, the fields
 * needTomorrow, needWeek, needMonth and needYear each set to 1, and the two public credential
 * fields, using a fresh OkHttpClient and asynchronous enqueue. Transport errors, body read errors
 * and the parsed reply all pass through UIHandlerUtil.runOnUiThread before the listener is called.
 * Unlike the almanac and dream utilities, nothing is cached and an empty sign is sent as is.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import com.belroVio.libs.bean.ConstellationBean;
import com.belroVio.libs.net.MyAdUtils.tencent.UIHandlerUtil;
import com.belroVio.libs.net.RxApp;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ConstellationUtils {
    /**
     * Public and non-final, and read each time the form is built, so reassigning it affects later
     * calls.
     */
    public static String showapi_appid="YOUR_SHOWAPI_APPID"; //替换此值
    public static String showapi_sign="YOUR_SHOWAPI_SIGN";  //替换此值

    /**
     * Every call goes to the network, and results arrive only through the listener, never as a
     * return value.
     */
    public static void getConstellationData(String constellation, final OnConstellationResultListener onConstellationResultListener) {
        try {
            OkHttpClient client = new OkHttpClient();
            //2.创建表单请求体
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            Map<String, String> params = new HashMap<>();
            params.put("star", constellation);
            params.put("needTomorrow", "1");
            params.put("needWeek", "1");
            params.put("needMonth", "1");
            params.put("needYear", "1");
            params.put("showapi_appid", showapi_appid);
            params.put("showapi_sign", showapi_sign);
            // HashMap iteration order is unspecified, so the order of the seven form parts in the
            // body is not fixed.
            if (params.size() > 0) {
                for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
                    formBuilder.addFormDataPart(stringStringEntry.getKey(), stringStringEntry.getValue());
                }
            }
            MultipartBody formBody = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(RxApp.url("https://route.showapi.com/872-1"));
            //3.通过表单的方式  搞异步请求
            requestBuilder.post(formBody);
            Request post = requestBuilder.build();
            client.newCall(post).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // onError is posted to the UI thread like the reply, and its message may be
                    // null.
                    e.printStackTrace();
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (onConstellationResultListener!=null){
                                onConstellationResultListener.onError(e.getMessage());
                            }
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // The full body is read on OkHttp's thread, whatever the HTTP status.
                        final String sresult = response.body().string();
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //在这里边可以对UI进行操作
                                try {
                                    ConstellationBean constellationBean = new Gson().fromJson(sresult, ConstellationBean.class);
                                    // Success means only that Gson produced an object. An empty
                                    // body gives null and takes the onError branch with that empty
                                    // string, while status codes inside a parsed reply are left
                                    // for the listener to read.
                                    if (constellationBean != null) {
                                        onConstellationResultListener.onResult(constellationBean);
                                    } else {
                                        onConstellationResultListener.onError(sresult);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (onConstellationResultListener!=null){
                                        onConstellationResultListener.onError(sresult);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Reached when reading the body fails; the exception message, not the
                        // body, goes to onError.
                        e.printStackTrace();
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onConstellationResultListener!=null){
                                    onConstellationResultListener.onError(e.getMessage());
                                }
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            // Failures while building or enqueuing the request are only printed, and the listener
            // gets no call.
            e.printStackTrace();
        }
    }

    public interface OnConstellationResultListener {
        void onError(String msg);
        void onResult(ConstellationBean constellation);
    }

}
