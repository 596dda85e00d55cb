package com.belroVio.libs.net.MyAdUtils.utils;

import android.util.Log;

import com.belroVio.libs.bean.LanguagePhotoBean;
import com.belroVio.libs.bean.LanguageTextBean;
import com.belroVio.libs.bean.LanguageVoiceBean;
import com.belroVio.libs.net.MyAdUtils.tencent.UIHandlerUtil;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.belroVio.libs.net.iViews.IGetJokView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.a0;
import okhttp3.e;
import okhttp3.f;
import okhttp3.v;
import okhttp3.w;
import okhttp3.y;

public class BrainTeasersUtils {
    private static final String showapi_appid = "YOUR_SHOWAPI_APPID";//替换此值;
    private static final String showapi_sign = "YOUR_SHOWAPI_SIGN";//替换此值;
    private static final String PROJECT_ID = "YOUR_PROJECT_ID";//替换此值;
    private static final String DS_ID = "YOUR_DS_ID";//数据集ID，替换此值;

    /**
     * Requests from endpoint 1618-3 with the fixed ds_id and ProjectId; nothing is stored between
     * calls. iGetJokView is called without a null check, so it must be non-null when a reply
     * arrives.
     */
    public static void getJok(final IGetJokView iGetJokView) {
        try {
            w client = new w();
            //2.创建表单请求体
            v.a_2 formBuilder = new v.a_2();
            formBuilder.f(v.f);
            Map<String, String> parmas = new HashMap<>();
            parmas.put("len", "1");
            parmas.put("ds_id", DS_ID);
            parmas.put("ProjectId", PROJECT_ID);
            parmas.put("showapi_appid", showapi_appid);
            parmas.put("showapi_sign", showapi_sign);
            if (parmas.size() > 0) {
                for (Map.Entry<String, String> stringStringEntry : parmas.entrySet()) {
                    formBuilder.a(stringStringEntry.getKey(), stringStringEntry.getValue());
                }
            }
            v formBody = formBuilder.e();
            y.a_2 requestBuilder = new y.a_2();
            requestBuilder.i("https://route.showapi.com/1618-3");
            //3.通过表单的方式  搞异步请求
            requestBuilder.g(formBody);
            y post = requestBuilder.b();
            client.a(post).b(new f() {
                @Override
                public void onFailure(e call, IOException e) {
                    // Network failures are only printed; iGetJokView receives no call at all.
                    e.printStackTrace();
                }

                @Override
                public void onResponse(e call, a0 response) {
                    try {
                        final String sresult = response.l().source().readUtf8();
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //在这里边可以对UI进行操作
                                BeainTeasersBean beainTeasersBean = new Gson().fromJson(sresult, BeainTeasersBean.class);
                                iGetJokView.getJokSuccess(beainTeasersBean);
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
     * Callback for a text translation: onResult carries the bean plus a message string, and
     * onError carries no detail.
     */
    public interface OnTranslationTextResultListener {
        void onError();
        void onResult(LanguageTextBean languageTextBean, String msg);

    }

    /**
     * Callback for a voice translation; onError carries no detail.
     */
    public interface OnTranslationVoiceResultListener {
        void onError();
        void onResult(LanguageVoiceBean languageVoiceBean);

    }

    /**
     * Callback for a photo translation; onError carries no detail.
     */
    public interface OnTranslationVoicPhotoResultListener {
        void onError();
        void onResult(LanguagePhotoBean languagePhotoBean);

    }
}
