package com.belroVio.libs.base.ui.vip.view;

/**
 * Keeps ad loading failure apart from splash ad display success and failure.
 */
public interface IAdShowJlspTypeView {

    void loadAdFail();  //广告请求失败


    void showSplashAdSuccess();  //展示成功回调

    void showSplashAdFail();    //展示广告失败回调
}
