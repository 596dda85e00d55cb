/*
 * Agreement-cancel callbacks: the raw reply string on success, or a failure.
 */
package com.belroVio.libs.net.MyAdUtils.view;

/**
 * Member/payVipAgreementBreak (PayVipAgreementBreakPresenter).
 */
public interface PayVipAgreementBreakView {

    void getPayVipAgreementBreakSuccess(String result);

    void getPayVipAgreementBreakFailure();
}
