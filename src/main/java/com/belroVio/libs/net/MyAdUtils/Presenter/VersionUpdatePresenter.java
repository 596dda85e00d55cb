/*
 * Asks the model for the version record. On success it stores the record's switches, then tells
 * the view. On failure it leaves PublicSp as it was, so earlier switches, or their "0" defaults,
 * stay in force.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.model.VersionUpdateModel;
import com.belroVio.libs.net.MyAdUtils.view.IGetVersionView;

/**
 * 描述 版本信息: the record's switches are stored in PublicSp before the view hears of it.
 */
public class VersionUpdatePresenter extends BasePresenter<IGetVersionView, VersionUpdateModel, VersionDataBean> {

    public VersionUpdatePresenter(Object mIview) {
        super(mIview);
    }

    public void getVersion() {
        mModel.getVersion();
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        // Skipped when no view is set.
        if (mIview != null) {
            mIview.getVersionFailure();
        }
    }

    @Override
    public void onSuccess(VersionDataBean result) {
        // Stored before the view is told, so getVersionSuccess already reads the new switches from
        // PublicSp.
        PublicSp.setVersionData(result);
        if (mIview != null) {
            mIview.getVersionSuccess(result);
        }
    }
}
