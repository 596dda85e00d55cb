/*
 * Requests a random ad for a position chosen by the caller and routes the answer to an
 * IAdInfoJCMSView. A failure, a null result or a result without an ad id all call showMyAdJCMS.
 * Only a result that carries an ad id reaches showMyAdJCMSSuccess, after which
 * AddIncclickNumPresenter sends a click-count increment for that id.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import android.text.TextUtils;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.model.AdRandomInfoModel;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoJCMSView;

public class AdJCMSPresenter extends BasePresenter<IAdInfoJCMSView, AdRandomInfoModel, AdRandomInfoBean>

{

    public AdJCMSPresenter(Object mIview) {
        super(mIview);
    }


    private String position;

    public  void getAdRandomInfo(String app_application_id, String position){
        this. position= position;
        mModel.getRandomInfo(app_application_id,position);
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        mIview.showMyAdJCMS();
    }



    @Override
    public void onSuccess(AdRandomInfoBean result) {

        if (result==null){
            mIview.showMyAdJCMS();
        }else {

            // TextUtils.isEmpty covers both null and "", and both take the same fallback as a
            // failure.
            if (TextUtils.isEmpty(result.getAd_id())){
                mIview.showMyAdJCMS();
            }else {

                mIview.showMyAdJCMSSuccess(result);
               // The counter's outcome is not reported back, so this view's state depends only on
               // the ad result.
               AddIncclickNumPresenter addIncclickNumPresenter = new AddIncclickNumPresenter(this);
               addIncclickNumPresenter.incClickNum(result.getAd_id());
            }

        }

    }



}
