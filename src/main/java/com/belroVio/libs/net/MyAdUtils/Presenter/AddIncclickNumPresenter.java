/*
 * Sends a click-count increment for an ad id through the model's incClickNum. The ad presenters
 * fire it after showing an ad, and its result is dropped because onSuccess is empty and onFailure
 * only defers to the base class.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.model.AdRandomInfoModel;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoView;

public class AddIncclickNumPresenter extends BasePresenter<IAdInfoView, AdRandomInfoModel,String>

{

    /**
     * The ad presenters pass themselves in as the view object; the handlers below never call it.
     */
    public AddIncclickNumPresenter(Object mIview) {
        super(mIview);
    }

    public void incClickNum(String ad_id){
        mModel.incClickNum(ad_id);
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);

    }



    @Override
    public void onSuccess(String result) {

    }
}
