package com.quatelix.app.presenter;

/**
 * 名称：ResultCallback <br>
 */
public interface ResultCallback<T> {
}
