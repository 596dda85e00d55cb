/*
 * Requests a password-free VIP payment agreement for a token, user id, goods id and currency, and
 * reports to a PayVipAgreementView. A failure calls getShowMemberPayVipFailure. A success logs the
 * bean as JSON and then passes it to getPayVipAgreementViewSuccess.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.PayVipAgreementBean;
import com.belroVio.libs.net.MyAdUtils.model.PayVipAgreementModel;
import com.belroVio.libs.net.MyAdUtils.view.PayVipAgreementView;

/**
 * 描述 免密支付VIP
 */
public class PayVipAgreementPresenter extends BasePresenter<PayVipAgreementView, PayVipAgreementModel, PayVipAgreementBean>

{
    public PayVipAgreementPresenter(Object mIview) {
        super(mIview);
    }

    public  void getPayVipAgreement(String token,String object_uid,String goods_id,String currency){
        mModel.getPayVipAgreement(token,object_uid,goods_id,currency);
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        mIview.getShowMemberPayVipFailure();
    }



    @Override
    public void onSuccess(PayVipAgreementBean payVipAgreementBean) {
        // The bean is serialized by fastjson only for the log; the view receives the object
        // itself. Unlike the break presenter, this handler does not check the view for null first.
        Log.e("onSuccess: ",JSON.toJSONString(payVipAgreementBean) );
        mIview.getPayVipAgreementViewSuccess(payVipAgreementBean);
    }
}
