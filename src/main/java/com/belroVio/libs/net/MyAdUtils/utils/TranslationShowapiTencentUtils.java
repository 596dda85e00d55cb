/*
 * Wraps three remote translation calls (text, photo and voice) and a fixed language list. Each
 * translation method puts its arguments, DS_ID and the two credentials into a multipart form,
 * POSTs it to its own endpoint through RxApp.url and returns at once. OkHttp replies on its own
 * thread, and each listener call is passed through UIHandlerUtil.runOnUiThread. Text and voice
 * replies are parsed with Gson, photo replies with fastjson. languageType returns a fresh list of
 * code and label pairs.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.bean.LanguagePhotoBean;
import com.belroVio.libs.bean.LanguageSelectBean;
import com.belroVio.libs.bean.LanguageTextBean;
import com.belroVio.libs.bean.LanguageVoiceBean;
import com.belroVio.libs.net.MyAdUtils.tencent.UIHandlerUtil;
import com.belroVio.libs.net.RxApp;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 翻译接口
 * <p>
 */
public class TranslationShowapiTencentUtils {
    //appid信息
    private static final String showapi_appid = "YOUR_SHOWAPI_APPID";
    /**
     * The credentials and IDs are private constants, so unlike the other utility classes here they
     * cannot be changed at run time.
     */
    private static final String showapi_sign = "YOUR_SHOWAPI_SIGN";
    //ds_id项目id
    private static final String DS_ID = "YOUR_DS_ID";
    //项目id
    private static final String PROJECT_ID = "YOUR_PROJECT_ID";

    /**
     * Sends SourceText with the Source and Target codes, DS_ID and PROJECT_ID. On success the
     * parsed bean is delivered together with the original SourceText, which is why that parameter
     * is final and captured by the callback. The listener is called without a null check, so it
     * must be non-null.
     */
    public static void getTextTranslation(final String SourceText, String Source, String Target, final OnTranslationTextResultListener onTranslationTextResultListener) {
        try {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            //添加参数
            Map<String, String> map = new HashMap<>();
            map.put("ds_id", DS_ID);
            map.put("SourceText", SourceText);
            map.put("Source", Source);
            map.put("Target", Target);
            map.put("ProjectId", PROJECT_ID);
            //添加固定参数
            map.put("showapi_appid", showapi_appid);
            map.put("showapi_sign", showapi_sign);
            // HashMap iteration order is undefined, so the sequence of form parts in the body can
            // differ between runs.
            if (map.size() > 0) {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    //根据key、value添加请求参数
                    bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            MultipartBody body = bodyBuilder
                    .build();

            // The request is enqueued rather than executed, so the caller must wait for the
            // listener.
            Request request = new Request.Builder()
                    .url(RxApp.url("https://route.showapi.com/2546-1"))
                    .post(body).build();
            //创建/Call
            Call call = client.newCall(request);
            //加入队列 异步操作
            call.enqueue(new Callback() {
                //请求错误回调方法
                @Override
                public void onFailure(Call call, IOException e) {
                    // onError takes no argument, so transport failures, unreadable bodies and
                    // parse errors all look the same to the caller.
                    e.printStackTrace();
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onTranslationTextResultListener.onError();
                        }
                    });
                }

                //请求成功回调方法
                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // OkHttp calls onResponse for any HTTP status, so an error-status body is
                        // read and parsed here as if it were a success.
                        final String sresult = response.body().string();
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    // Malformed JSON throws and becomes onError. An exception
                                    // thrown by onResult itself is also caught here, so onError
                                    // can follow onResult.
                                    LanguageTextBean languageTextBean = new Gson().fromJson(sresult, LanguageTextBean.class);
                                    onTranslationTextResultListener.onResult(languageTextBean, SourceText);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    onTranslationTextResultListener.onError();
                                }

                                // The log runs after the listener call inside the same runnable,
                                // whether parsing succeeded or not.
                                Log.e("onResponse: ", sresult);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onTranslationTextResultListener.onError();
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    //照片图片翻译


    /**
     * @param Source Source语言类型
     * @param Target Target语言类型
     * @param Data   照片base64
     */

    public static void getPhotoTranslation(String Source, String Target, String Data, final OnTranslationVoicPhotoResultListener onTranslationVoicPhotoResultListener) {
        try {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            //添加参数
            Map<String, String> map = new HashMap<>();
            map.put("ds_id", DS_ID);
            map.put("Source", Source);
            map.put("Target", Target);
            // Data holds the whole base64 image in one form field, so the request size grows with
            // the image.
            map.put("Data", Data);
            // The session id is the current time in milliseconds as text, so two requests started
            // in the same millisecond share one value.
            map.put("SessionUuid", "" + System.currentTimeMillis());
            //添加固定参数
            map.put("showapi_appid", showapi_appid);
            map.put("showapi_sign", showapi_sign);
            if (map.size() > 0) {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    //根据key、value添加请求参数
                    bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            MultipartBody body = bodyBuilder
                    .build();

            // Photo requests go to their own endpoint; the form shape differs from the text call
            // by Data and SessionUuid in place of SourceText and ProjectId.
            Request request = new Request.Builder()
                    .url(RxApp.url("https://route.showapi.com/2546-4"))
                    .post(body).build();
            //创建/Call
            Call call = client.newCall(request);
            //加入队列 异步操作
            call.enqueue(new Callback() {
                //请求错误回调方法
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The listener is called without a null check here and in every path
                            // below, so it must be non-null.
                            onTranslationVoicPhotoResultListener.onError();
                        }
                    });
                }

                //请求成功回调方法
                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        final String sresult = response.body().string();
                        // The full response body is logged before parsing, which for this call can
                        // be large.
                        Log.e("onResponse: ", sresult);
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // This method parses with fastjson instead of Gson. A parse
                                    // error, or an exception thrown by onResult, is caught and
                                    // turned into onError.
                                    LanguagePhotoBean bean = JSON.parseObject(sresult, LanguagePhotoBean.class);
                                    onTranslationVoicPhotoResultListener.onResult(bean);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    onTranslationVoicPhotoResultListener.onError();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onTranslationVoicPhotoResultListener.onError();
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
     * WordsFormer receives the SourceText that was sent, so the caller can pair each translation
     * with its input.
     */
    public interface OnTranslationTextResultListener {
        void onResult(LanguageTextBean textBean, String WordsFormer);

        void onError();
    }


    /**
     * Sends one base64 audio clip as a complete request. As with the other calls, the listener is
     * used without a null check and must be non-null.
     */
    public static void getVoiceTranslation(String Source, String Target, String Data, final OnTranslationVoiceResultListener onTranslationVoiceResultListener) {
        try {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            //添加参数
            Map<String, String> map = new HashMap<>();
            map.put("ds_id", DS_ID);
            map.put("Source", Source);
            map.put("Target", Target);
            // AudioFormat is a fixed value, not a parameter, so every call declares the same
            // format whatever audio the caller passes in Data.
            map.put("AudioFormat", "83886080");
            // Seq is always "0" and IsEnd is "1", so each call sends the clip as a single segment
            // with no follow-up parts.
            map.put("Seq", "0");
            //标志最后的语音信息
            map.put("IsEnd", "1");
            //Base64格式的二进制音频流
            map.put("Data", Data);
            // Derived from the clock like the photo call, so requests in the same millisecond
            // share a session id.
            map.put("SessionUuid", "" + System.currentTimeMillis());
            //添加固定参数
            map.put("showapi_appid", showapi_appid);
            map.put("showapi_sign", showapi_sign);
            if (map.size() > 0) {
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    //根据key、value添加请求参数
                    bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            MultipartBody body = bodyBuilder
                    .build();

            // Voice requests use their own endpoint and are enqueued, so this method returns
            // before the reply.
            Request request = new Request.Builder()
                    .url(RxApp.url("https://route.showapi.com/2546-2"))
                    .post(body).build();
            //创建/Call
            Call call = client.newCall(request);
            //加入队列 异步操作
            call.enqueue(new Callback() {
                //请求错误回调方法
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onTranslationVoiceResultListener.onError();
                        }
                    });
                }

                //请求成功回调方法
                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        final String sresult = response.body().string();
                        // The body is logged for any HTTP status before it is handed to the
                        // runnable.
                        Log.e("onResponse: ", sresult);
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Gson parse errors, and exceptions thrown by onResult, are
                                    // both caught and reported through the argument-less onError.
                                    LanguageVoiceBean languageVoiceBean = new Gson().fromJson(sresult, LanguageVoiceBean.class);
                                    onTranslationVoiceResultListener.onResult(languageVoiceBean);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    onTranslationVoiceResultListener.onError();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onTranslationVoiceResultListener.onError();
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
     * Used only by getPhotoTranslation; getVoiceTranslation takes OnTranslationVoiceResultListener
     * instead.
     */
    public interface OnTranslationVoicPhotoResultListener {
        void onResult(LanguagePhotoBean languagePhotoBean);

        void onError();
    }


    /**
     * Delivers the Gson-parsed voice reply. onError carries no detail about the cause.
     */
    public interface OnTranslationVoiceResultListener {
        void onResult(LanguageVoiceBean languageVoiceBean);

        void onError();
    }

    /**
     * Builds a new list of 16 code and Chinese label pairs on each call, so a caller may change
     * its copy without affecting others. The list keeps the order shown, starting with "zh".
     */
    public static List<LanguageSelectBean> languageType() {
        List<LanguageSelectBean> languageList = new ArrayList<>();
        languageList.add(new LanguageSelectBean("zh", "简体中文"));
        languageList.add(new LanguageSelectBean("zh-TW", "繁体中文"));
        languageList.add(new LanguageSelectBean("en", "英文"));
        languageList.add(new LanguageSelectBean("jp", "日语"));
        languageList.add(new LanguageSelectBean("kr", "韩语"));
        languageList.add(new LanguageSelectBean("de", "德语"));
        languageList.add(new LanguageSelectBean("fr", "法语"));
        languageList.add(new LanguageSelectBean("es", "西班牙文"));
        languageList.add(new LanguageSelectBean("it", "意大利文"));
        languageList.add(new LanguageSelectBean("tr", "土耳其文"));
        languageList.add(new LanguageSelectBean("ru", "俄文"));
        languageList.add(new LanguageSelectBean("pt", "葡萄牙文"));
        languageList.add(new LanguageSelectBean("vi", "越南文"));
        languageList.add(new LanguageSelectBean("id", "印度尼西亚文"));
        languageList.add(new LanguageSelectBean("ms", "马来西亚文"));
        languageList.add(new LanguageSelectBean("th", "泰文"));
        return languageList;
    }

}
