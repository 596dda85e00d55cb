/*
 * Sends a member logoff request for a token and user id and reports the outcome to a
 * MemberLogoutView. Each handler checks the view for null and prints any exception instead of
 * rethrowing it.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import android.util.Log;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.model.MemberLogoffModel;
import com.belroVio.libs.net.MyAdUtils.view.MemberLogoutView;

/**
 * 描述 注销会员
 */
public class MemberLogoffPresenter extends BasePresenter<MemberLogoutView, MemberLogoffModel, String>


{
    public MemberLogoffPresenter(Object mIview) {
        super(mIview);
    }

    /**
     * Calls getMemberLogoff on the model and passes only the token and user id.
     */
    public  void getMemberGetInfo(String token, String object_uid){
        mModel.getMemberLogoff(token,object_uid);
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);


        try {
            if (mIview!=null){
                mIview.getMemberLogoutFailure();
            }

        }catch (Exception e1){
            e1.printStackTrace();
        }


    }



    @Override
    public void onSuccess(String result) {
        try {

            if (mIview!=null){
                mIview.showMenbeLogout();
                // The response is logged after the view has been told, so the view is notified
                // before any logging step runs.
                Log.e("onSuccess: ",result );
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
