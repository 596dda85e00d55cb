/*
 * Sends a pop-count increment for an ad id through the model's AdIncPopNum. The outcome is
 * dropped: onSuccess is empty, and onFailure only defers to the base class.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.model.AdRandomInfoModel;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoView;

public class AddInPopNumPresenter extends BasePresenter<IAdInfoView, AdRandomInfoModel,String>

{

    public AddInPopNumPresenter(Object mIview) {
        super(mIview);
    }

    /**
     * The id is passed through as given; nothing here checks it for null or empty.
     */
    public void addAdIncPopNum(String ad_id){
        mModel.AdIncPopNum(ad_id);
    }



    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
    }



    @Override
    public void onSuccess(String result) {

    }
}
