/*
 * Fetches almanac data for a ymd value from one of two ShowAPI routes, caching each successful raw
 * JSON reply in SharedPreferences under a per-ymd key and replaying it on later calls. Both
 * methods follow the same path: reject an empty ymd, try the cache and answer synchronously on a
 * hit, and otherwise post a multipart form with ymd and the two credential fields through a fresh
 * OkHttpClient. The reply body is read on OkHttp's callback thread. It is then parsed and judged
 * inside a Runnable handed to UIHandlerUtil.runOnUiThread, which ends in
 * OnAlmanacResultListener.onResult or onError. Both methods share the public static showapi_appid
 * and showapi_sign fields and read them when the form is built.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import android.text.TextUtils;
import android.util.Log;

import com.belroVio.libs.bean.AlmanacBean;
import com.belroVio.libs.net.MyAdUtils.tencent.UIHandlerUtil;
import com.belroVio.libs.utils.SharedPreferencesUtils;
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

public class AlmanacUtils {
    /**
     * Sent as the showapi_appid form field by both request methods. It is public and non-final, so
     * it can be reassigned before a call, and the new value is picked up when the form is built.
     */
    public static String showapi_appid="YOUR_SHOWAPI_APPID"; //替换此值
    /**
     * Paired with showapi_appid and sent as the showapi_sign form field in the same way.
     */
    public static String showapi_sign="YOUR_SHOWAPI_SIGN";  //替换此值

    /**
     * Reports almanac data for ymd to the listener, either at once from the cache or later from
     * the network reply. With a null listener the request still runs, but the cache is skipped and
     * nothing is reported or stored.
     */
    public static void getAlmanacData(final String ymd, final OnAlmanacResultListener onAlmanacResultListener) {
        try {
            final String ALMANAC_KEY="ALMANAC_"+ymd;
            // An empty or null ymd returns without any callback, so the listener never hears back.
            if (TextUtils.isEmpty(ymd)){
                return;
            }
            String cache = SharedPreferencesUtils.getSting(ALMANAC_KEY, "");
            // A cache hit calls onResult synchronously on the caller's thread before this method
            // returns, whereas a network result arrives later through UIHandlerUtil.
            if (!TextUtils.isEmpty(cache)&& onAlmanacResultListener!=null){
                AlmanacBean almanacBean = new Gson().fromJson(cache, AlmanacBean.class);
                // A stored reply is reused only when the parsed bean's top-level ret_code reads 0;
                // otherwise the request below runs and a fresh success overwrites the entry.
                if (almanacBean.getRet_code()==0){
                    onAlmanacResultListener.onResult(almanacBean,ymd);
                    Log.e("111111111111111",cache);
                    return;
                }
            }
            // A new OkHttpClient is created per call, so no connection pool or dispatcher is
            // shared between requests.
            OkHttpClient client = new OkHttpClient();
            //2.创建表单请求体
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            Map<String, String> params = new HashMap<>();
            params.put("ymd", ymd);
            params.put("showapi_appid", showapi_appid);
            params.put("showapi_sign", showapi_sign);
            if (params.size() > 0) {
                for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
                    formBuilder.addFormDataPart(stringStringEntry.getKey(), stringStringEntry.getValue());
                }
            }
            MultipartBody formBody = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(RxApp.url("https://route.showapi.com/856-2"));
            //3.通过表单的方式  搞异步请求
            requestBuilder.post(formBody);
            Request post = requestBuilder.build();
            // enqueue returns immediately, and OkHttp later runs onFailure or onResponse on its
            // own background thread.
            client.newCall(post).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Transport failures such as no connection, a timeout or a cancel become
                    // onError with the exception message, which may be null.
                    e.printStackTrace();
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (onAlmanacResultListener!=null){
                                onAlmanacResultListener.onError(e.getMessage());
                            }
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // The whole body is read here on the background thread because an OkHttp
                        // body can be consumed only once. The HTTP status code is not checked, so
                        // a non-2xx reply is parsed like any other.
                        final String sresult = response.body().string();
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //在这里边可以对UI进行操作
                                try {
                                    // If the body is empty, Gson returns null, the getter below
                                    // throws, and the catch reports the raw body through onError.
                                    AlmanacBean almanacBean = new Gson().fromJson(sresult, AlmanacBean.class);
                                    if (onAlmanacResultListener!=null){
                                        // Success needs all three conditions: showapi_res_code 0,
                                        // a non-null showapi_res_body, and that body's ret_code 0.
                                        // Any other parse, for example showapi_res_code -1, goes
                                        // to onError with the raw JSON.
                                        if (almanacBean.getShowapi_res_code()==0&&almanacBean.getShowapi_res_body()!=null&& almanacBean.getShowapi_res_body().getRet_code()==0){
                                            onAlmanacResultListener.onResult(almanacBean,ymd);
                                            // The cache is written after onResult, so a listener
                                            // that throws skips the write; the exception lands in
                                            // the catch, which then also calls onError.
                                            SharedPreferencesUtils.setSting(ALMANAC_KEY,sresult);
                                        }else {
                                            onAlmanacResultListener.onError(sresult);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (onAlmanacResultListener!=null){
                                        onAlmanacResultListener.onError(sresult);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Reached when reading the body fails, for example when the stream breaks
                        // mid-transfer; the exception message goes to onError rather than the
                        // body.
                        e.printStackTrace();
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onAlmanacResultListener!=null){
                                    onAlmanacResultListener.onError(e.getMessage());
                                }
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            // Failures while building or enqueuing the request are only printed, and no listener
            // callback follows.
            e.printStackTrace();
        }
    }

    /**
     * Callbacks for both methods. onError receives either an exception message or the raw reply
     * JSON, and onResult gets the parsed bean plus the ymd it was asked for.
     */
    public interface OnAlmanacResultListener {
        void onError(String msg);
        void onResult(AlmanacBean almanac, String date);
    }


    /**
     * Same flow as getAlmanacData against a different route, with its own ALMANAC_8564_ key prefix
     * so the two endpoints keep separate entries for the same ymd.
     */
    public static void getAlmanacData8564(final String ymd, final OnAlmanacResultListener onAlmanacResultListener) {
        try {
            final String ALMANAC_KEY="ALMANAC_8564_"+ymd;
            if (TextUtils.isEmpty(ymd)){
                return;
            }
            String cache = SharedPreferencesUtils.getSting(ALMANAC_KEY, "");
            if (!TextUtils.isEmpty(cache)&& onAlmanacResultListener!=null){
                AlmanacBean almanacBean = new Gson().fromJson(cache, AlmanacBean.class);
                if (almanacBean.getRet_code()==0){
                    onAlmanacResultListener.onResult(almanacBean,ymd);
                    Log.e("111111111111111",cache);
                    return;
                }
            }

            OkHttpClient client = new OkHttpClient();
            //2.创建表单请求体
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            Map<String, String> params = new HashMap<>();
            params.put("ymd", ymd);
            params.put("showapi_appid", showapi_appid);
            params.put("showapi_sign", showapi_sign);
            if (params.size() > 0) {
                for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
                    formBuilder.addFormDataPart(stringStringEntry.getKey(), stringStringEntry.getValue());
                }
            }
            MultipartBody formBody = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            // Only this route string differs from getAlmanacData; the form fields and response
            // handling are identical.
            requestBuilder.url(RxApp.url("https://route.showapi.com/856-4"));
            //3.通过表单的方式  搞异步请求
            requestBuilder.post(formBody);
            Request post = requestBuilder.build();
            client.newCall(post).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (onAlmanacResultListener!=null){
                                onAlmanacResultListener.onError(e.getMessage());
                            }
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        final String sresult = response.body().string();
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //在这里边可以对UI进行操作
                                try {
                                    AlmanacBean almanacBean = new Gson().fromJson(sresult, AlmanacBean.class);
                                    if (onAlmanacResultListener!=null){
                                        if (almanacBean.getShowapi_res_code()==0&&almanacBean.getShowapi_res_body()!=null&& almanacBean.getShowapi_res_body().getRet_code()==0){
                                            onAlmanacResultListener.onResult(almanacBean,ymd);
                                            SharedPreferencesUtils.setSting(ALMANAC_KEY,sresult);
                                        }else {
                                            onAlmanacResultListener.onError(sresult);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (onAlmanacResultListener!=null){
                                        onAlmanacResultListener.onError(sresult);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onAlmanacResultListener!=null){
                                    onAlmanacResultListener.onError(e.getMessage());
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
}
