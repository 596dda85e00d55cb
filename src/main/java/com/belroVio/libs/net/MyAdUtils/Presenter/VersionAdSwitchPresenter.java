/*
 * Fetches the ad-switch configuration for an app id and version code and stores the parsed result
 * through VersionAdSwitchBean.setVersionAdSwitchBean, where AdInfoCpPresenter reads the Eccp
 * flags. The view is never called, and this class does not change the stored config on failure.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.model.VersionAdSwitchModel;
import com.belroVio.libs.net.MyAdUtils.view.GetLinkView;

/**
 * 描述 广告开关接口
 */
public class VersionAdSwitchPresenter extends BasePresenter<GetLinkView, VersionAdSwitchModel, String>


{
    public VersionAdSwitchPresenter(Object mIview) {
        super(mIview);
    }



    public  void getVersionAdSwitch(String app_application_id,int versionCode){
        // The version code is sent as its decimal string, so 42 becomes "42".
        mModel.getVersionAdSwitch(app_application_id,versionCode+"");
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);

    }



    @Override
    public void onSuccess(String result) {
        // Each success replaces the stored bean with a fresh parse of the whole response string.
        VersionAdSwitchBean.setVersionAdSwitchBean(JSON.parseObject(result, VersionAdSwitchBean.class));
    }

}
