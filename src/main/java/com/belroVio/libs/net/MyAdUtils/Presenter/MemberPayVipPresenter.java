/*
 * Places a VIP upgrade order for a token, user id, type and currency and passes the resulting
 * VipPayOrder to a MemberPayVipView. A failure calls getMemberPayVipFailure. The success result is
 * passed on without a check.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.VipPayOrder;
import com.belroVio.libs.net.MyAdUtils.model.MemberPayVipModel;
import com.belroVio.libs.net.MyAdUtils.view.MemberPayVipView;

/**
 * 描述 升级VIP
 */
public class MemberPayVipPresenter extends BasePresenter<MemberPayVipView, MemberPayVipModel, VipPayOrder>


{
    public MemberPayVipPresenter(Object mIview) {
        super(mIview);
    }

    /**
     * All four values are passed on unchanged to the model's getMemberPayVip.
     */
    public  void getMemberPayVip(String token,String object_uid,String type,String currency){
        mModel.getMemberPayVip(token,object_uid,type,currency);
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        mIview.getMemberPayVipFailure();
    }



    @Override
    public void onSuccess(VipPayOrder result) {

        mIview.showMemberPayVip(result);
    }

}
