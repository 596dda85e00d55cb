package com.belroVio.libs.net.listeners;

/**
 * Receives the unwrapped result of one request posted through HttpManager, on the main thread.
 */
public interface OnHttpListener<T> {

    void onNext(T t) throws Exception;

    void onError(Throwable e);
}
