/*
 * Sends asynchronous HTTP GET requests through one shared OkHttpClient with 60-second connect,
 * read and write timeouts. The client is created once by a lazily built instance. Each public
 * method builds a request and enqueues it, and OkHttp calls the caller's Callback on its own
 * worker thread. The response body and headers are left to that callback to read.
 */
package com.belroVio.libs.utils.download;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtil {
    private static final long WRITE_TIMEOUT = 60;
    private static final long CONNECT_TIMEOUT = 60;
    private static final long READ_TIMEOUT = 60;

    /**
     * Volatile so that double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile HttpUtil mInstance;
    private OkHttpClient mOkHttpClient;

    public HttpUtil() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时时间
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        mOkHttpClient = builder.build();
    }

    public static HttpUtil getInstance() {
        if (mInstance == null) {
            synchronized (HttpUtil.class) {
                if (mInstance == null) {
                    mInstance = new HttpUtil();
                }
            }
        }
        return mInstance;
    }

    private void doAsync(Request request, Callback responseCallback) throws IOException {
        mOkHttpClient.newCall(request).enqueue(responseCallback);
    }

    private Response doSync(Request request) throws IOException {
        return mOkHttpClient.newCall(request).execute();
    }

    /**
     * Example: point 1000 and fileSize 5000 send the header RANGE: bytes=1000-5000, asking the
     * server for the bytes from offset 1000 through 5000.
     */
    public void downloadFileByRange(String url, long point, long fileSize, Callback responseCallback) throws IOException {
        Request.Builder builder = new Request.Builder();
        builder.addHeader("RANGE", "bytes=" + point + "-" + fileSize);
        builder.url(url);
        doAsync(builder.build(), responseCallback);
    }

    /**
     * Makes a plain GET request; the content length itself must be read from the response inside
     * the callback.
     */
    public void getContentLength(String url, Callback responseCallback) throws IOException {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        doAsync(builder.build(), responseCallback);
    }
}
