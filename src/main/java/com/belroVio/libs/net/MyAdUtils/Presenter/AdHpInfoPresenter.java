/*
 * Requests a random ad for a position chosen by the caller and routes the answer to an
 * IAdInfoHPView in three ways. A failure or a null result calls getRandomInfoFailureHp. A result
 * with an empty ad id goes to showGdtAdHP. A result with an ad id goes to showMyAdHP, followed by
 * a click-count increment through AddIncclickNumPresenter.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import android.text.TextUtils;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.model.AdRandomInfoModel;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoHPView;

public class AdHpInfoPresenter extends BasePresenter<IAdInfoHPView, AdRandomInfoModel, AdRandomInfoBean>

{

    public AdHpInfoPresenter(Object mIview) {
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
        mIview.getRandomInfoFailureHp();
    }



    @Override
    public void onSuccess(AdRandomInfoBean result) {

        if (result==null){
            mIview.getRandomInfoFailureHp();
        }else {

            // Unlike the JCMS presenters, an empty ad id is not treated as a failure here; the
            // whole result is still handed to the view.
            if (TextUtils.isEmpty(result.getAd_id())){
                mIview.showGdtAdHP(result);
            }else {

                mIview.showMyAdHP(result);
               // The count is sent only after the view has been given the ad, and its outcome
               // never reaches this view.
               AddIncclickNumPresenter addIncclickNumPresenter = new AddIncclickNumPresenter(this);
               addIncclickNumPresenter.incClickNum(result.getAd_id());
            }

        }

    }



}
