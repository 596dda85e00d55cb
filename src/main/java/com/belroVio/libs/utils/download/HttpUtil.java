package com.belroVio.libs.utils.download;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.a0;
import okhttp3.f;
import okhttp3.w;
import okhttp3.y;

/**
 * Shared HTTP client for ranged file downloads.
 */
public class HttpUtil {
    private static final long WRITE_TIMEOUT = 60;
    private static final long CONNECT_TIMEOUT = 60;
    private static final long READ_TIMEOUT = 60;

    private static HttpUtil mInstance;
    private w mOkHttpClient;

    /**
     * The constructor is public, so getInstance is not the only way to get a client. All three
     * timeouts are 60 seconds.
     */
    public HttpUtil() {
        w.b_2 builder = new w.b_2();
        //设置超时时间
        builder.e(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.n(READ_TIMEOUT, TimeUnit.SECONDS);
        builder.k(WRITE_TIMEOUT, TimeUnit.SECONDS);
        mOkHttpClient = builder.c();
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

    private void doAsync(y request, f responseCallback) throws IOException {
        mOkHttpClient.a(request).b(responseCallback);
    }

    private a0 doSync(y request) throws IOException {
        // execute runs on the calling thread, so on Android it must not be called from the main
        // thread.
        return mOkHttpClient.a(request).execute();
    }

    public void downloadFileByRange(String url, long point, long fileSize, f responseCallback) throws IOException {
        y.a_2 builder = new y.a_2();
        // HTTP ranges include both ends, e.g. point 1000 and fileSize 5000 send "bytes=1000-5000".
        builder.d("RANGE", "bytes=" + point + "-" + fileSize);
        builder.i(url);
        doAsync(builder.b(), responseCallback);
    }

    /**
     * Sends a plain request with no range; the callback has to read the length from the response.
     */
    public void getContentLength(String url, f responseCallback) throws IOException {
        y.a_2 builder = new y.a_2();
        builder.i(url);
        doAsync(builder.b(), responseCallback);
    }
}
