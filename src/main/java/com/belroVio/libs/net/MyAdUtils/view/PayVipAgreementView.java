/*
 * Pay-agreement callbacks: the parsed agreement reply on success, or a failure without details.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.PayVipAgreementBean;

/**
 * Member/payVipAgreement (PayVipAgreementPresenter).
 */
public interface PayVipAgreementView {

    void getPayVipAgreementViewSuccess(PayVipAgreementBean bean);

    void getShowMemberPayVipFailure();
}
