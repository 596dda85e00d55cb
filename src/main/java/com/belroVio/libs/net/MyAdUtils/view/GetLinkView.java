/*
 * Receives agreement links; the failure hook defaults to a no-op, so implementing it is optional.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.GetLinkBean;

import java.util.List;

/**
 * Agreement and privacy links (GetLinkPresenter).
 */
public interface GetLinkView {

    void showGetLink(List<GetLinkBean.DataBean> list);

    default void getRandomInfoFailure() {
    }
}
