/*
 * Sends a request to break a VIP payment agreement for a token, user id, plan id and currency, and
 * reports the outcome to a PayVipAgreementBreakView. Both handlers skip the view when it is null,
 * and success first logs the response.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.model.PayVipAgreementBreakModel;
import com.belroVio.libs.net.MyAdUtils.view.PayVipAgreementBreakView;

public class PayVipAgreementBreakPresenter extends BasePresenter<PayVipAgreementBreakView, PayVipAgreementBreakModel, String>
{
    public PayVipAgreementBreakPresenter(Object mIview) {
        super(mIview);
    }



    public void getpayVipAgreementBreak(String token,String object_uid,String plan_id,String currency){

        mModel.getpayVipAgreementBreak(token,object_uid, plan_id,currency);
    }


    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        if (mIview != null)
            mIview.getPayVipAgreementBreakFailure();
    }

    @Override
    public void onSuccess(String result) {
        // fastjson turns a String into a quoted JSON string, so a response of ok is logged as
        // "ok".
        Log.e("onSuccess: ",JSON.toJSONString(result) );
        if (mIview != null)
            mIview.getPayVipAgreementBreakSuccess(result);
    }
}
