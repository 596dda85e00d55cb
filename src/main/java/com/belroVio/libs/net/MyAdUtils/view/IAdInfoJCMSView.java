package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;

/**
 * House ad slots of AdJCMSPresenter and AdGNGG2SPresenter; showMyAdJCMS() means no house ad.
 */
public interface IAdInfoJCMSView {

    void showMyAdJCMS();

    void showMyAdJCMSSuccess(AdRandomInfoBean bean);

    void showMyAdGNGG2Success(AdRandomInfoBean bean);
}
