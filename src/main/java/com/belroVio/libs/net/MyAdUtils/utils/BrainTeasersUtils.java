/*
 * Requests data from a ShowAPI dataset route and hands the parsed BeainTeasersBean to an
 * IGetJokView. getJok posts a multipart form with len set to 1, the dataset and project ids, and
 * the two credentials, using a fresh OkHttpClient and OkHttp's asynchronous enqueue. The body is
 * read on OkHttp's thread, then parsed, delivered and logged inside a Runnable given to
 * UIHandlerUtil.runOnUiThread. The three listener interfaces at the end describe callbacks with a
 * message-free onError and typed results.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import android.util.Log;

import com.belroVio.libs.bean.LanguagePhotoBean;
import com.belroVio.libs.bean.LanguageTextBean;
import com.belroVio.libs.bean.LanguageVoiceBean;
import com.belroVio.libs.net.MyAdUtils.tencent.UIHandlerUtil;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.belroVio.libs.net.iViews.IGetJokView;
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

public class BrainTeasersUtils {
    /**
     * The credentials and ids are private and final, so unlike the sibling utilities they cannot
     * be changed by callers.
     */
    private static final String showapi_appid = "YOUR_SHOWAPI_APPID";//替换此值;
    private static final String showapi_sign = "YOUR_SHOWAPI_SIGN";//替换此值;
    private static final String PROJECT_ID = "YOUR_PROJECT_ID";//替换此值;
    private static final String DS_ID = "YOUR_DS_ID";//数据集ID，替换此值;

    /**
     * Only a response whose body parses reaches the view. Network failures and parse errors are
     * printed, and the view gets no call, so getJokSuccess is the only signal the view receives.
     */
    public static void getJok(final IGetJokView iGetJokView) {
        try {
            OkHttpClient client = new OkHttpClient();
            //2.创建表单请求体
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            Map<String, String> params = new HashMap<>();
            params.put("len", "1");
            params.put("ds_id", DS_ID);
            params.put("ProjectId", PROJECT_ID);
            params.put("showapi_appid", showapi_appid);
            params.put("showapi_sign", showapi_sign);
            if (params.size() > 0) {
                for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
                    formBuilder.addFormDataPart(stringStringEntry.getKey(), stringStringEntry.getValue());
                }
            }
            MultipartBody formBody = formBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(RxApp.url("https://route.showapi.com/1618-3"));
            //3.通过表单的方式  搞异步请求
            requestBuilder.post(formBody);
            Request post = requestBuilder.build();
            client.newCall(post).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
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
                                    BeainTeasersBean beainTeasersBean = new Gson().fromJson(sresult, BeainTeasersBean.class);
                                    // The bean is passed on without checking any status code, and
                                    // a null view makes this throw into the catch, which only
                                    // prints.
                                    iGetJokView.getJokSuccess(beainTeasersBean);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // This runs after the try, so the raw body is logged whether or
                                // not parsing and delivery succeeded.
                                Log.e("onResponse: ",sresult);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Declared with a no-argument onError, so implementations learn that a failure happened but
     * not its cause.
     */
    public interface OnTranslationTextResultListener {
        void onError();
        void onResult(LanguageTextBean languageTextBean, String msg);

    }

    public interface OnTranslationVoiceResultListener {
        void onError();
        void onResult(LanguageVoiceBean languageVoiceBean);

    }

    public interface OnTranslationVoicPhotoResultListener {
        void onError();
        void onResult(LanguagePhotoBean languagePhotoBean);

    }
}
