/*
 * Builds signed translation requests for text, image and speech and sends them asynchronously with
 * OkHttp. Each public method collects its parameters in a string map and has TencentAISignSort
 * sign them. The text methods send the signed parameters as a URL query, and image and speech send
 * them as a multipart form. Every callback reads the body on the network thread and parses the
 * JSON with fastjson into a bean. A zero ret goes to onResult, and any other ret goes to onError
 * with the server's code and msg. TencentAISignSort.sortedQuery is static state shared with the
 * signer and must be read right after getSignature.
 */
package com.belroVio.libs.net.MyAdUtils.tencent;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.net.MyAdUtils.tencent.image.NIpImageTranslateBean;
import com.belroVio.libs.net.MyAdUtils.tencent.image.NlpImageIListener;
import com.belroVio.libs.net.MyAdUtils.tencent.text.NlpTextIListener;
import com.belroVio.libs.net.MyAdUtils.tencent.text.NlpTexttranslateBean;
import com.belroVio.libs.net.MyAdUtils.tencent.utils.TencentAISign;
import com.belroVio.libs.net.MyAdUtils.tencent.utils.TencentAISignSort;
import com.belroVio.libs.net.MyAdUtils.utils.FastJsonUtils;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.BaseStringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * These are static helpers that build signed translation requests and run them asynchronously.
 * Listener callbacks are posted to the UI thread through UIHandlerUtil. Transport and parse
 * failures are reported as code "-1".
 */
public class TencentApiRequest {

    /**
     * Only getPostBody calls this. The whole string, including the header name, is handed to
     * MediaType.parse.
     */
    private static MediaType getJsonMediaType() {
        return MediaType.parse("Content-Type: application/x-www-form-urlencoded");
    }
    /**
     * Builds a new client on every call, with 30-second connect and read timeouts. Only the image
     * and speech methods use it; the two text methods create a plain OkHttpClient with OkHttp's
     * defaults.
     */
    private static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // 设置连接超时时间
        okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        // 设置读时间
        okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        // 设置请求头（可以通过设置拦截器来进行赋值）
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                // header() replaces any Content-Type already on the request instead of adding a
                // second one, so every request sent through this client carries this value.
                builder.header("Content-Type", "application/x-www-form-urlencoded");
                return chain.proceed(builder.build());
            }
        };
        okHttpClientBuilder.addInterceptor(interceptor);
        return okHttpClientBuilder.build();
    }
    /**
     * Serializes params to JSON with FastJsonUtils and wraps the text in a RequestBody using
     * getJsonMediaType.
     */
    private static RequestBody getPostBody(Object params) {
        // POST请求的Body
        String postBody = FastJsonUtils.convertObjectToJSON(params);
        // Guarantees RequestBody.create receives a string even when conversion yields an empty
        // result.
        postBody=BaseStringUtils.isEmpty(postBody)?"":postBody;
        return RequestBody.create(getJsonMediaType(), postBody);
    }
    /**
     * Translates a fixed source text from "zh" to "vi" by sending a signed GET to the tmt
     * endpoint. The signature covers every entry put in the map above getSignature, so any new
     * parameter must be added before that call.
     */
    public static void tencentcloudapi_nlp_texttranslate(NlpTextIListener listener){
        try {
            Map<String, String> hashmap = new HashMap<>();
            hashmap.put("Action", "TextTranslate");
            hashmap.put("Version", "2018-03-21");
            hashmap.put("Region", "ap-beijing");
            hashmap.put("SourceText", "待翻译的文本");
            hashmap.put("Source", "zh");
            hashmap.put("Target", "vi");
            hashmap.put("ProjectId", "YOUR_PROJECT_ID");
            String secretId="YOUR_SECRET_ID";
            // Timestamp is in whole seconds, as in the other methods. Nonce is an integer from 0 to
            // 99999.
            hashmap.put("Timestamp", System.currentTimeMillis()/1000+"");
            hashmap.put("Nonce", (int)(Math.random()*100000)+"");
            hashmap.put("SecretId", secretId);
            // The signature is appended as its own query parameter and is not put into the map, so
            // it is not part of the signed data.
            String sign = TencentAISignSort.getSignature(hashmap);
            // the signer leaves the sorted query string in TencentAISignSort.sortedQuery
            String url="https://tmt.tencentcloudapi.com/?"+TencentAISignSort.sortedQuery+"&Signature="+sign;
            // No body is set, so OkHttp sends this as a GET. This client has no interceptor and
            // uses OkHttp's default timeouts.
            OkHttpClient okHttpClient = new OkHttpClient();
            Request.Builder builder = new Request.Builder();
            Request post = builder.url(RxApp.url(url)).build();
            Call call = okHttpClient.newCall(post);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError("-1","服务器升级中");
                        }
                    });
                    e.printStackTrace();
                }
                @Override
                public void onResponse(Call call, Response response){
                    try {
                        // Reading the body happens here, off the UI thread. If it throws, the
                        // outer catch below reports code "-1".
                        String sresult=response.body().string();
                        Log.e("onResponse: ",sresult);
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A body that fails to parse, or that parses to null, throws
                                    // inside this try, so the listener still gets an onError call.
                                    NlpTexttranslateBean mObject= JSON.parseObject(sresult,NlpTexttranslateBean.class);
                                    if(mObject.getRet()==0){
                                        // Hands back the same language codes and text that went
                                        // into the request, so the listener can match the result
                                        // to its input.
                                        listener.onResult(mObject,"zh","vi","待翻译的文本");
                                    }else{
                                        listener.onError(mObject.getRet()+"",mObject.getMsg());
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    listener.onError("-1","服务器升级中");
                                }
                            }
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError("-1","服务器升级中");
                            }
                        });
                    }
                }
            });
        }catch (Exception e){
            // Only setup failures before enqueue land here. They are printed, and the listener is
            // not called.
            e.printStackTrace();
        }
    }
    /**
     * The bitmap argument is a string and is sent unchanged as the "image" form field. The source
     * and target codes are passed through without mapping.
     */
    public static void tengxun_nlp_imagetranslate(String source,String target,String bitmap, NlpImageIListener listener){
        try {
        Map<String, String> hashmap = new HashMap<>();
        hashmap.put("app_id", "YOUR_APP_ID");
        hashmap.put("time_stamp", System.currentTimeMillis()/1000+"");
        // A fresh 10-character random nonce and the current time in seconds make each signature
        // differ between calls.
        hashmap.put("nonce_str", TencentAISign.getRandomString(10));
        hashmap.put("image", bitmap);
        hashmap.put("scene", "doc");
        hashmap.put("session_id", "1509333186");
        hashmap.put("source", source);
        hashmap.put("target", target);
        // The map is signed before "sign" is added, so the signature field is left out of its own
        // input and then sent as an ordinary form part.
        String sign = TencentAISignSort.getSignature(hashmap);
        hashmap.put("sign", sign);
        MultipartBody.Builder formBodyBuilder = new MultipartBody.Builder();
        formBodyBuilder.setType(MultipartBody.FORM);
        if (hashmap.size() > 0) {
            //所有的表单的参数添加到表单中
            for (Map.Entry<String, String> entry : hashmap.entrySet()) {
                //添加key、value
                formBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        MultipartBody formBody = formBodyBuilder.build();
        Request.Builder builder = new Request.Builder();
        builder.url(RxApp.url("https://api.ai.qq.com/fcgi-bin/nlp/nlp_imagetranslate"));
        builder.post(formBody);
        Request request = builder.build();
        // Unlike the text methods, this posts through getOkHttpClient, so the 30-second timeouts
        // and the Content-Type interceptor apply.
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                UIHandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError("-1","服务器升级中");
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback thread and only the string is handed to the UI
                // thread, which keeps network I/O off the UI thread. A failed read is a failure.
                String sresult;
                try {
                    sresult=response.body().string();
                } catch (IOException e) {
                    // Reuses onFailure so a failed body read gives the listener the same "-1"
                    // error as a transport failure.
                    onFailure(call, e);
                    return;
                }
                UIHandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A parse failure or null result throws inside this try and is
                            // reported as "-1" rather than crashing the UI thread.
                            NIpImageTranslateBean mObject= JSON.parseObject(sresult,NIpImageTranslateBean.class);
                            if(mObject.getRet()==0){
                                listener.onResult(mObject);
                            }else{
                                listener.onError(mObject.getRet()+"",mObject.getMsg());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            listener.onError("-1","服务器升级中");
                        }
                    }
                });
            }
        });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Posts one speech chunk as a signed multipart form and reports the result through the image
     * listener and bean types. The form-building and callback steps match the image method.
     */
    public static void tengxun_nlp_speechRanslate(String source,String target,String speech_chunk, NlpImageIListener listener){
        try {
            Map<String, String> hashmap = new HashMap<>();
            hashmap.put("app_id", "YOUR_APP_ID");
            hashmap.put("time_stamp", System.currentTimeMillis() / 1000 + "");
            hashmap.put("nonce_str", TencentAISign.getRandomString(10));
            // The "sign" key is already in the map when getSignature runs, so, unlike the image
            // method, the signed map includes a sign entry. The result overwrites it below.
            hashmap.put("sign", "");
            hashmap.put("format", "6");
            hashmap.put("seq", "0");
            hashmap.put("end", "0");
            hashmap.put("session_id", "1509333186");
            hashmap.put("speech_chunk", speech_chunk);
            // Only the exact string "中文" maps to "zh"; every other value, null included, becomes
            // "en". For example, "English" or "日本語" both give "en".
            if ("中文".equals(source)) {
                hashmap.put("source", "zh");
            } else {
                hashmap.put("source", "en");
            }
            // Same mapping as for source: "中文" gives "zh", anything else gives "en".
            if ("中文".equals(target)) {
                hashmap.put("target", "zh");
            } else {
                hashmap.put("target", "en");
            }
            String sign = TencentAISignSort.getSignature(hashmap);
            // put replaces the earlier "sign" value, so the form carries only the computed
            // signature.
            hashmap.put("sign", sign);
            MultipartBody.Builder formBodyBuilder = new MultipartBody.Builder();
            formBodyBuilder.setType(MultipartBody.FORM);
            if (hashmap.size() > 0) {
                //所有的表单的参数添加到表单中
                for (Map.Entry<String, String> entry : hashmap.entrySet()) {
                    //添加key、value
                    formBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            MultipartBody formBody = formBodyBuilder.build();
            Request.Builder builder = new Request.Builder();
            builder.url(RxApp.url("https://api.ai.qq.com/fcgi-bin/nlp/nlp_speechtranslate"));
            builder.post(formBody);
            Request request = builder.build();
            getOkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError("-1", "服务器升级中");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String sresult;
                    try {
                        sresult = response.body().string();
                    } catch (IOException e) {
                        // As in the image method, a failed body read is routed through onFailure
                        // so the listener gets "-1".
                        onFailure(call, e);
                        return;
                    }
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                NIpImageTranslateBean mObject = JSON.parseObject(sresult, NIpImageTranslateBean.class);
                                if (mObject.getRet() == 0) {
                                    listener.onResult(mObject);
                                } else {
                                    listener.onError(mObject.getRet() + "", mObject.getMsg());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onError("-1", "服务器升级中");
                            }
                        }
                    });
                }
            });
        }catch (Exception e){
           e.printStackTrace();
        }
    }

    /**
     * Same GET flow as tencentcloudapi_nlp_texttranslate, but the text and language codes come
     * from the caller, the target is api.ai.qq.com, and the signature parameter is named "sign".
     * The source and target values are sent as given, with no mapping.
     */
    public static void tengxun_nlp_texttranslate(String source,String target,String texts, NlpTextIListener listener){
        try {
            Map<String, String> hashmap = new HashMap<>();
            hashmap.put("app_id", "YOUR_APP_ID");
            hashmap.put("time_stamp", System.currentTimeMillis()/1000+"");
            hashmap.put("nonce_str", TencentAISign.getRandomString(10));
            hashmap.put("text", texts);
            hashmap.put("source", source);
            hashmap.put("target", target);
            String sign = TencentAISignSort.getSignature(hashmap);
            // the signer leaves the sorted query string in TencentAISignSort.sortedQuery
            String url="https://api.ai.qq.com/fcgi-bin/nlp/nlp_texttranslate?"+TencentAISignSort.sortedQuery+"&sign="+sign;
            // A plain client with no interceptor; since no body is set, the request goes out as a
            // GET.
            OkHttpClient okHttpClient = new OkHttpClient();
            Request.Builder builder = new Request.Builder();
            Request post = builder.url(RxApp.url(url)).build();
            Call call = okHttpClient.newCall(post);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError("-1","服务器升级中");
                        }
                    });
                    e.printStackTrace();
                }
                @Override
                public void onResponse(Call call, Response response){
                    try {
                        // If the body read throws, the catch below reports "-1" on the UI thread.
                        String sresult=response.body().string();
                        Log.e("onResponse: ",sresult);
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    NlpTexttranslateBean mObject= JSON.parseObject(sresult,NlpTexttranslateBean.class);
                                    if(mObject.getRet()==0){
                                        // Passes the caller's own source, target and text back
                                        // with the parsed result, so a listener serving several
                                        // requests can tell them apart.
                                        listener.onResult(mObject,source,target,texts);
                                    }else{
                                        listener.onError(mObject.getRet()+"",mObject.getMsg());
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                    listener.onError("-1","服务器升级中");
                                }
                            }
                        });
                    }catch (Exception e){
                        // Covers a failed body read or a failure to post to the UI thread.
                        e.printStackTrace();
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError("-1","服务器升级中");
                            }
                        });
                    }
                }
            });
        }catch (Exception e){
            // Only failures during setup, before enqueue, reach here. They are printed and the
            // listener is not notified.
            e.printStackTrace();
        }
    }
}
