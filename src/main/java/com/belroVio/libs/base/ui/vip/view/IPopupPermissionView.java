package com.belroVio.libs.base.ui.vip.view;

/**
 * Implemented by a view that handles the popup's confirm button.
 */
public interface IPopupPermissionView {

    void btn_yes(); //确认按钮
}
