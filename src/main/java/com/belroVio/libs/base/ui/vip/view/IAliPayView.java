package com.belroVio.libs.base.ui.vip.view;

/**
 * View contract with a single hook for showing its effect.
 */
public interface IAliPayView {

    void showFun(); //展示效果
}
