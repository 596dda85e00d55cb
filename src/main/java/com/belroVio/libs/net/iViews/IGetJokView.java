package com.belroVio.libs.net.iViews;

import com.belroVio.libs.net.bean.BeainTeasersBean;

/**
 * Receives brain teasers (BrainTeasersUtils, GetJokPresenter).
 */
public interface IGetJokView {
    void getJokSuccess(BeainTeasersBean bean);
}
