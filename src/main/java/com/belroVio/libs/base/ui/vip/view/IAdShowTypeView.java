package com.belroVio.libs.base.ui.vip.view;

/**
 * Outcome of an ad shown before a reward: shown or not shown. It is an IAdShowJlspTypeView whose
 * load failure counts as a show failure, so it can be handed to the reward-video runner.
 */
public interface IAdShowTypeView extends IAdShowJlspTypeView {

    void showSplashAdFail();    //展示广告失败回调

    void showSplashAdSuccess();  //展示成功回调

    @Override
    default void loadAdFail() {
        showSplashAdFail();
    }
}
