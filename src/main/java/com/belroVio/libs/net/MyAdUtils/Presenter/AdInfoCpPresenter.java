/*
 * Fetches the interstitial ad for the fixed position AD_CP_POSITION and routes it to an
 * IAdInfoTCView. A failure or a null result reports getRandomInfoFailure. A result with an ad id
 * goes to showMyAdTC plus a click-count increment. A result without an ad id goes to showGdtAdTC
 * and, when neither switch block has its Eccp flag set to "1", it also calls
 * BaseActivity.initPresenterData2(false). VersionAdSwitchPresenter writes the parsed switch config
 * through setVersionAdSwitchBean.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import android.text.TextUtils;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.model.AdRandomInfoModel;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoTCView;

/**
 * 描述 图文插屏
 */
public class AdInfoCpPresenter extends BasePresenter<IAdInfoTCView, AdRandomInfoModel, AdRandomInfoBean>

{

    /**
     * Position sent for this interstitial request (AdInfoKpPresenter sends "6" for the splash).
     */
    public final static  String AD_CP_POSITION ="5";

    public AdInfoCpPresenter(Object mIview) {
        super(mIview);
    }





    /**
     * There is no position parameter: this request always sends AD_CP_POSITION.
     */
    public  void getAdRandomInfo(String app_application_id){
        mModel.getRandomInfo(app_application_id,AD_CP_POSITION);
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

            if (TextUtils.isEmpty(result.getAd_id())){

                mIview.showGdtAdTC(result);
                // The switch bean and its getCsj() and getGdt() parts are dereferenced directly,
                // so the switch config must already be loaded before this branch runs.
                VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean();
                // For example, Eccp "1" for csj and "0" for gdt skips the call. The call runs only
                // when both values are something other than "1", and a null value counts as not
                // "1".
                if ((!"1".equals(versionAdSwitchBean.getCsj().getEccp())) && (!"1".equals(versionAdSwitchBean.getGdt().getEccp()))) {
                    BaseActivity.initPresenterData2(false);
                }
            }else {
                // When the ad id is present, the switch flags are not consulted at all.
                mIview.showMyAdTC(result);
                AddIncclickNumPresenter addIncclickNumPresenter = new AddIncclickNumPresenter(this);
                addIncclickNumPresenter.incClickNum(result.getAd_id());
            }

        }
    }



}
