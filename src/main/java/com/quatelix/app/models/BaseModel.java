/*
 * Holds what every model gets at construction: the Rx owner object, the HTTP listener that
 * receives responses, and the presenter's result callback.
 */
package com.quatelix.app.models;

import com.belroVio.libs.net.listeners.OnHttpListener;
import com.quatelix.app.presenter.ResultCallback;

/**
 * 名称：BaseModel<br>
 * 描述：基类<br>
 */
public class BaseModel<T> {
    protected ResultCallback<T> mOnResultListener;
    protected OnHttpListener<T> mOnHttpListener;
    protected Object rxObject;

    public BaseModel(Object rxObject, OnHttpListener onHttpListener, ResultCallback mOnResultListener) {
        this.rxObject = rxObject;
        this.mOnResultListener = mOnResultListener;
        this.mOnHttpListener = onHttpListener;
    }
}
