/*
 * Singleton that turns a CoobyApi into a subscribed request. postAction resolves the api's base
 * URL, takes a cached Retrofit built on one shared OkHttpClient, asks the api for its Flowable,
 * unwraps the envelope and delivers the result to the listener. Each resolved base URL gets one
 * Retrofit, built lazily under a lock.
 */
package com.belroVio.libs.net.basehttp;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.net.listeners.OnHttpListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Posts a CoobyApi: the request runs on the io scheduler, the reply's BaseResultBean is unwrapped
 * and its data (or the error) reaches the api's listener on the main thread. Replies that are not
 * a BaseResultBean are handed on as they are.
 */
public class HttpManager {
    /**
     * Applied separately to connect, read and write, so one request can take longer than 15
     * seconds in total.
     */
    private static final int TIMEOUT_SECONDS = 15;

    private final OkHttpClient client;
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    private HttpManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    public static HttpManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The holder class loads on the first getInstance call, and class initialisation makes that
     * creation happen once across threads.
     */
    private static class Holder {
        private static final HttpManager INSTANCE = new HttpManager();
    }

    /**
     * Synchronized because requests may be posted from several threads and the HashMap is not
     * thread-safe; the key is the already resolved URL.
     */
    private synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    @SuppressWarnings("unchecked")
    public void postAction(CoobyApi api) {
        final OnHttpListener listener = api.getListener();
        Flowable flowable;
        try {
            // A base URL that Retrofit rejects (null, malformed or without a trailing slash), or a
            // failing getFlowable, becomes an error Flowable, so the listener's onError gets it
            // instead of the caller.
            flowable = api.getFlowable(getRetrofit(RxApp.url(api.getBaseUrl())));
        } catch (final Exception e) {
            flowable = Flowable.error(e);
        }
        ((Flowable<Object>) flowable)
                .map(new Function<Object, Object>() {
                    @Override
                    public Object apply(Object reply) throws Exception {
                        if (!(reply instanceof BaseResultBean)) {
                            return reply;
                        }
                        BaseResultBean<?> bean = (BaseResultBean<?>) reply;
                        // Example: {"code":500,"msg":"busy"} becomes ApiException(500, "busy"),
                        // which reaches onError.
                        if (!bean.isSuccess()) {
                            throw new ApiException(bean.getCode(), bean.getMsg());
                        }
                        // A map function may not return null in RxJava 2, so a success with no
                        // data is turned into an error here.
                        if (bean.getData() == null) {
                            throw new ApiException(bean.getCode(), "no data");
                        }
                        return bean.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    // If onNext throws, RxJava cancels the request and passes that exception to
                    // the error consumer, so the same listener's onError runs.
                    @Override
                    public void accept(Object o) throws Exception {
                        if (listener != null) {
                            listener.onNext(o);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (listener != null) {
                            listener.onError(throwable);
                        }
                    }
                });
    }
}
