/*
 * Looks up dream interpretations for a keyword from a ShowAPI route, caching each successful raw
 * JSON reply in SharedPreferences under a per-keyword key. getCrazyDreamData rejects an empty
 * keyword and answers synchronously from the cache when a stored reply parses with
 * showapi_res_code 0. Otherwise it posts a multipart form with keyWords and the two public
 * credential fields. The reply is read on OkHttp's thread, then parsed and judged inside a
 * Runnable given to UIHandlerUtil.runOnUiThread. Only a full success reaches onResult and is
 * stored for the next call.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import android.text.TextUtils;

import com.belroVio.libs.bean.CrazyDreamBean;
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

public class CrazyDreamUtils {

    /**
     * Public and non-final, so it can be reassigned before a call; the value is read when the form
     * is built.
     */
    public static String showapi_appid="YOUR_SHOWAPI_APPID"; //替换此值
    public static String showapi_sign="YOUR_SHOWAPI_SIGN";  //替换此值

    public static void getCrazyDreamData(final String keyWords, final OnCrazyDreamResultListener onCrazyDreamResultListener) {
        try {
            // Each keyword gets its own entry; for example, keyWords cat is stored under
            // CRAZY_DREAM_cat. The match is exact, so differently cased keywords are cached
            // separately.
            final String CRAZY_DREAM_KEY="CRAZY_DREAM_"+keyWords;
            // An empty or null keyword returns with no callback.
            if (TextUtils.isEmpty(keyWords)){
                return;
            }
            String cache = SharedPreferencesUtils.getSting(CRAZY_DREAM_KEY, "");
            // Without a listener the cache is skipped. The request still runs, but its reply is
            // neither reported nor stored, since the write sits inside the listener check.
            if (!TextUtils.isEmpty(cache)&& onCrazyDreamResultListener!=null){
                CrazyDreamBean cachedBean = new Gson().fromJson(cache, CrazyDreamBean.class);
                // Entries written by the handler below passed a stricter test, so this lighter
                // showapi_res_code check accepts them. A hit calls onResult on the caller's thread
                // before this method returns.
                if (cachedBean.getShowapi_res_code()==0){
                    onCrazyDreamResultListener.onResult(cachedBean,keyWords);
                    return;
                }
            }
            OkHttpClient client = new OkHttpClient();
            //2.创建表单请求体
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            Map<String, String> params = new HashMap<>();
            params.put("keyWords", keyWords);
            params.put("showapi_appid", showapi_appid);
            params.put("showapi_sign", showapi_sign);
            if (params.size() > 0) {
                for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
                    formBuilder.addFormDataPart(stringStringEntry.getKey(), stringStringEntry.getValue());
                }
            }
            MultipartBody formBody = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(RxApp.url("https://route.showapi.com/1601-2"));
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
                            if (onCrazyDreamResultListener!=null){
                                onCrazyDreamResultListener.onError(e.getMessage());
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
                                    CrazyDreamBean crazyDreamBean = new Gson().fromJson(sresult, CrazyDreamBean.class);
                                    if (onCrazyDreamResultListener!=null){
                                        // All three must hold for success: showapi_res_code 0, a
                                        // non-null body, and that body's ret_code 0. An empty
                                        // reply parses to null, throws here and is reported from
                                        // the catch with the raw text.
                                        if (crazyDreamBean.getShowapi_res_code()==0&&crazyDreamBean.getShowapi_res_body()!=null&& crazyDreamBean.getShowapi_res_body().getRet_code()==0){
                                            onCrazyDreamResultListener.onResult(crazyDreamBean,keyWords);
                                            // The entry is written only after onResult returns, so
                                            // a listener that throws leaves the cache untouched
                                            // and also triggers onError from the catch.
                                            SharedPreferencesUtils.setSting(CRAZY_DREAM_KEY,sresult);
                                        }else {
                                            onCrazyDreamResultListener.onError(sresult);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (onCrazyDreamResultListener!=null){
                                        onCrazyDreamResultListener.onError(sresult);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onCrazyDreamResultListener!=null){
                                    onCrazyDreamResultListener.onError(e.getMessage());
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
     * onError carries either the raw reply or an exception message, which may be null; onResult
     * echoes the keyword that was searched.
     */
    public interface OnCrazyDreamResultListener {
        void onError(String msg);
        void onResult(CrazyDreamBean crazyDreamBean, String keyWords);
    }
}
