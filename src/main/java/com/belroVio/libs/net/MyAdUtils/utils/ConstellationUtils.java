package com.belroVio.libs.net.MyAdUtils.utils;

import com.belroVio.libs.bean.ConstellationBean;
import com.belroVio.libs.net.MyAdUtils.tencent.UIHandlerUtil;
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

public class ConstellationUtils {
    public static String showapi_appid="YOUR_SHOWAPI_APPID"; //替换此值
    public static String showapi_sign="YOUR_SHOWAPI_SIGN";  //替换此值

    /**
     * Fetches the reading for the given star from endpoint 872-1, with the tomorrow, week, month
     * and year flags all sent as "1". Every call goes to the network, since this method keeps no
     * store.
     */
    public static void getConstellationData(String constellation, final OnConstellationResultListener onConstellationResultListener) {
        try {
            w client = new w();
            //2.创建表单请求体
            v.a_2 formBuilder = new v.a_2();
            formBuilder.f(v.f);
            Map<String, String> parmas = new HashMap<>();
            parmas.put("star", constellation);
            parmas.put("needTomorrow", "1");
            parmas.put("needWeek", "1");
            parmas.put("needMonth", "1");
            parmas.put("needYear", "1");
            parmas.put("showapi_appid", showapi_appid);
            parmas.put("showapi_sign", showapi_sign);
            if (parmas.size() > 0) {
                for (Map.Entry<String, String> stringStringEntry : parmas.entrySet()) {
                    formBuilder.a(stringStringEntry.getKey(), stringStringEntry.getValue());
                }
            }
            v formBody = formBuilder.e();
            y.a_2 requestBuilder = new y.a_2();
            requestBuilder.i("https://route.showapi.com/872-1");
            //3.通过表单的方式  搞异步请求
            requestBuilder.g(formBody);
            y post = requestBuilder.b();
            client.a(post).b(new f() {
                @Override
                public void onFailure(e call, IOException e) {
                    // onError is called here directly, not through UIHandlerUtil.runOnUiThread,
                    // and its message may be null.
                    e.printStackTrace();
                    if (onConstellationResultListener!=null){
                        onConstellationResultListener.onError(e.getMessage());
                    }
                }

                @Override
                public void onResponse(e call, a0 response) {
                    try {
                        // The body is read before the hop, so the Runnable parses only this
                        // string.
                        final String sresult = response.l().source().readUtf8();
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //在这里边可以对UI进行操作
                                try {
                                    ConstellationBean constellationBean = new Gson().fromJson(sresult, ConstellationBean.class);
                                    // Any non-null parse counts as success, including replies
                                    // whose service code reports an error. An empty body parses to
                                    // null in Gson and reaches onError as an empty string.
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
                        e.printStackTrace();
                        if (onConstellationResultListener!=null){
                            onConstellationResultListener.onError(e.getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnConstellationResultListener {
        void onError(String msg);
        void onResult(ConstellationBean constellation);
    }

}
