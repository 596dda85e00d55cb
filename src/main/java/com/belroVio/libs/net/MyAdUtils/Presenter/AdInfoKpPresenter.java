/*
 * Fetches the splash ad for the fixed position AD_KP_POSITION and routes it to an IAdInfoView. A
 * failure or a null result reports getRandomInfoFailure. A result with an empty ad id goes to
 * showGdtAd. A result with an ad id goes to showMyAd, and its click count is then incremented
 * through AddIncclickNumPresenter.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import android.text.TextUtils;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.model.AdRandomInfoModel;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoView;

/**
 * 描述 开屏广告
 */
public class AdInfoKpPresenter extends BasePresenter<IAdInfoView, AdRandomInfoModel, AdRandomInfoBean>

{

    /**
     * Position sent for the splash request; AdInfoCpPresenter sends "5" for the interstitial.
     */
    public final static  String AD_KP_POSITION ="6";

    public AdInfoKpPresenter(Object mIview) {
        super(mIview);
    }





    /**
     * The position is fixed, so callers supply only the app id.
     */
    public  void getAdRandomInfo(String app_application_id){
        mModel.getRandomInfo(app_application_id,AD_KP_POSITION);
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        mIview.getRandomInfoFailure();
    }



    @Override
    public void onSuccess(AdRandomInfoBean result) {


        if (result==null){
            mIview.getRandomInfoFailure();
        }else {

            // An empty or null ad id still passes the full result on, so the view can use its
            // other fields.
            if (TextUtils.isEmpty(result.getAd_id())){
                mIview.showGdtAd(result);
            }else {
                mIview.showMyAd(result);
                AddIncclickNumPresenter addIncclickNumPresenter = new AddIncclickNumPresenter(this);
                addIncclickNumPresenter.incClickNum(result.getAd_id());
            }

        }
    }



}
