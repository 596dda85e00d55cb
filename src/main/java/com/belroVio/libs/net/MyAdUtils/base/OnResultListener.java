package com.belroVio.libs.net.MyAdUtils.base;

/**
 * What a presenter hands its model: the outcome of one request.
 */
public interface OnResultListener<T> {

    void onSuccess(T t);

    void onFailure(Throwable e);
}
