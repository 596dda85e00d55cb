/*
 * Holds the state that all the models here share: the rxObject and HTTP listener that subclasses
 * hand to every api they build, plus a result listener.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.listeners.OnHttpListener;

public class BaseModel<T> {
    protected OnHttpListener<T> mOnHttpListener;
    protected OnResultListener<T> mOnResultListener;
    protected Object rxObject;

    public BaseModel(Object rxObject,OnHttpListener mOnHttpListener, OnResultListener mOnResultListener) {
        this.rxObject=rxObject;
        this.mOnResultListener = mOnResultListener;
        this.mOnHttpListener = mOnHttpListener;
    }
}
