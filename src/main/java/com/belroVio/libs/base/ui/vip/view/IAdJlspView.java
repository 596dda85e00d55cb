package com.belroVio.libs.base.ui.vip.view;

/**
 * Implemented by a view that reacts to an ad request's outcome.
 */
public interface IAdJlspView {

    void showAdSuccess(); //广告请求success

    void showAdFail();  //广告请求失败
}
