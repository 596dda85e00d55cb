package com.belroVio.libs.base.ui.popup;

/**
 * Callback of the consent popups (PopupProtocol, PopupPermissions): the user agreed, or tapped an
 * agreement/privacy link.
 */
public interface IProtocolPopupView {

    void runApp();

    void showWeb(int type, String url, String title);
}
