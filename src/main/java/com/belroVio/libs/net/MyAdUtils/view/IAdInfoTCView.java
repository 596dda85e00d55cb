/*
 * Interstitial ad callbacks; every method is abstract, so each implementer handles both ad kinds
 * and failure.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;

/**
 * Interstitial popup house ad (AdInfoCpPresenter).
 */
public interface IAdInfoTCView {

    void showMyAdTC(AdRandomInfoBean bean);

    void showGdtAdTC(AdRandomInfoBean bean);

    void getRandomInfoFailure();
}
