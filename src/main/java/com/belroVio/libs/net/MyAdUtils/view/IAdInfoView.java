/*
 * Splash ad callbacks; all three are abstract, so each implementer must handle failure too.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;

/**
 * Splash house ad (AdInfoKpPresenter).
 */
public interface IAdInfoView {

    void showMyAd(AdRandomInfoBean bean);

    void showGdtAd(AdRandomInfoBean bean);

    void getRandomInfoFailure();
}
