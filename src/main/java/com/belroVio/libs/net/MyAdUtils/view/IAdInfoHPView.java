/*
 * Banner ad callbacks: either ad-source result, or failure; implementers must provide all three.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;

/**
 * Banner house ad (AdHpInfoPresenter).
 */
public interface IAdInfoHPView {

    void showMyAdHP(AdRandomInfoBean bean);

    void showGdtAdHP(AdRandomInfoBean bean);

    void getRandomInfoFailureHp();
}
