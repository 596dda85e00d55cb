/*
 * Places a VIP agreement payment order for a token, user id, type and currency and passes the
 * resulting VipPayOrder to a MemberPayVipView. It shares the view callbacks showMemberPayVip and
 * getMemberPayVipFailure with MemberPayVipPresenter; the two differ only in the model method they
 * call.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.VipPayOrder;
import com.belroVio.libs.net.MyAdUtils.model.MemberPayVipModel;
import com.belroVio.libs.net.MyAdUtils.view.MemberPayVipView;

public class MemberPayVipAgreementPresenter extends BasePresenter<MemberPayVipView, MemberPayVipModel, VipPayOrder>


{
    public MemberPayVipAgreementPresenter(Object mIview) {
        super(mIview);
    }

    /**
     * All four values are passed on unchanged to getPayVipAgreement1.
     */
    public  void getPayVipAgreement1(String token, String object_uid,String type,String currency){
        mModel.getPayVipAgreement1(token,object_uid,type,currency);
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
