/*
 * Fetches "today in history" entries from a remote endpoint and returns them parsed into
 * TodayHistoryBean. The no-argument getTodayHistoryData reads today's month and day from the
 * device clock, formats them as a four-digit month-day string and delegates to the two-argument
 * version. That version posts the date, a fixed needContent flag and the two public credential
 * fields as a multipart form, then returns at once. The reply arrives on OkHttp's thread, and each
 * listener call is passed through UIHandlerUtil.runOnUiThread.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import android.util.Log;

import com.belroVio.libs.bean.TodayHistoryBean;
import com.belroVio.libs.net.MyAdUtils.tencent.UIHandlerUtil;
import com.belroVio.libs.net.RxApp;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Calendar;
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
 * 历史上的今天
 * <p>
 */
public class TodayHistoryUtils {
    //appid信息
    public static String showapi_appid = "YOUR_SHOWAPI_APPID";
    /**
     * Both credential fields are read when each request is built, so reassigning them takes effect
     * on the next call.
     */
    public static String showapi_sign = "YOUR_SHOWAPI_SIGN";

    /**
     * @param onTodayHistoryResultListener 返回结果
     */
    public static void getTodayHistoryData(final OnTodayHistoryResultListener onTodayHistoryResultListener) {
        // Calendar.getInstance uses the default time zone, so the date sent near midnight depends
        // on the device setting.
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1; // 获取月份，需要+1因为Calendar中的月份从0开始
        int day = calendar.get(Calendar.DAY_OF_MONTH); // 获取日期
        System.out.println("今天的月份: " + month);
        System.out.println("今天的日期: " + day);
        // Worked example: on 5 March, MONTH gives 2, so month is 3 and day is 5, and "%02d%02d"
        // yields "0305"; on 25 December it yields "1225".
        getTodayHistoryData(String.format("%02d%02d", month, day), onTodayHistoryResultListener);
    }

    /**
     * @param date                         MmDd格式的当日日期（月份+日期）
     * @param onTodayHistoryResultListener 返回结果
     */
    public static void getTodayHistoryData(String date, final OnTodayHistoryResultListener onTodayHistoryResultListener) {
        try {
            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            //添加参数
            Map<String, String> map = new HashMap<>();
            // A null date leaves the date field out of the form entirely instead of sending an
            // empty value, so the request then carries only needContent and the credentials.
            if (date != null) {
                map.put("date", date);
            }
            map.put("needContent", "1");
            //添加固定参数
            map.put("showapi_appid", showapi_appid);
            map.put("showapi_sign", showapi_sign);
            // The map always holds at least three entries here, and HashMap order is undefined, so
            // the order of the form parts varies.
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

            // The endpoint is fixed and passed through RxApp.url. The call is enqueued, so this
            // method returns before the reply.
            Request request = new Request.Builder()
                    .url(RxApp.url("https://route.showapi.com/119-42"))
                    .post(body).build();
            //创建/Call
            Call call = client.newCall(request);
            //加入队列 异步操作
            call.enqueue(new Callback() {
                //请求错误回调方法
                @Override
                public void onFailure(Call call, IOException e) {
                    // A transport failure sends only the exception message, possibly null, to
                    // onError.
                    e.printStackTrace();
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (onTodayHistoryResultListener != null) {
                                onTodayHistoryResultListener.onError(e.getMessage());
                            }
                        }
                    });
                }

                //请求成功回调方法
                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // OkHttp reaches onResponse for any HTTP status, so error bodies are read,
                        // logged at error level with the endpoint, and parsed like a success.
                        final String sresult = response.body().string();
                        Log.e("onResponse: ", "https://route.showapi.com/119-42");
                        Log.e("onResponse: ", sresult);
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Malformed JSON throws and the raw text goes to onError. An
                                    // exception thrown inside onResult is caught by the same
                                    // block, so onError can follow onResult.
                                    TodayHistoryBean todayHistoryBean = new Gson().fromJson(sresult, TodayHistoryBean.class);
                                    if (todayHistoryBean != null) {
                                        onTodayHistoryResultListener.onResult(todayHistoryBean);
                                    } else {
                                        onTodayHistoryResultListener.onError(sresult);
                                    }
                                } catch (Exception jsonException) {
                                    jsonException.printStackTrace();
                                    if (onTodayHistoryResultListener != null) {
                                        onTodayHistoryResultListener.onError(sresult);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Reached when reading the body fails. The listener gets the exception
                        // message, not the body.
                        e.printStackTrace();
                        UIHandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onTodayHistoryResultListener != null) {
                                    onTodayHistoryResultListener.onError(e.getMessage());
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
     * onError carries either an exception message or the raw response text, depending on where the
     * request failed.
     */
    public interface OnTodayHistoryResultListener {
        void onResult(TodayHistoryBean todayHistoryBean);

        void onError(String error);
    }


}
