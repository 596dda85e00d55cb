/*
 * Logoff callbacks; neither carries data, only success or failure.
 */
package com.belroVio.libs.net.MyAdUtils.view;

/**
 * Member/logoff (MemberLogoffPresenter).
 */
public interface MemberLogoutView {

    void showMenbeLogout();

    void getMemberLogoutFailure();
}
