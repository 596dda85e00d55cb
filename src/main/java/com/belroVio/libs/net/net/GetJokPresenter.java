package com.belroVio.libs.net.net;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.belroVio.libs.net.iViews.IGetJokView;

/**
 * One page of brain teasers for an IGetJokView. IGetJokView has no failure callback, so an
 * error is only logged.
 */
public class GetJokPresenter extends BasePresenter<IGetJokView, GetJokModel, BeainTeasersBean> {

    public GetJokPresenter(Object mIview) {
        super(mIview);
    }

    public void getJok(String page) {
        mModel.getJok(page);
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        e.printStackTrace();
    }

    @Override
    public void onSuccess(BeainTeasersBean result) {
        if (mIview != null) {
            mIview.getJokSuccess(result);
        }
    }
}
