/*
 * Requests membership info for a token, user id and type, saves a successful result through
 * PublicSp.setVipDataStart, and then shows it on a MemberGetInfoView. Both handlers check the view
 * for null. They print any exception instead of passing it on, so a failing save or view callback
 * does not reach the caller.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.model.MemberGetInfoModel;
import com.belroVio.libs.net.MyAdUtils.view.MemberGetInfoView;

/**
 * 描述 获取会员信息
 */
public class MemberGetInfoPresenter extends BasePresenter<MemberGetInfoView, MemberGetInfoModel, MenberGetInfoBean>


{
    public MemberGetInfoPresenter(Object mIview) {
        super(mIview);
    }

    public  void getMemberGetInfo(String token, String object_uid, String type){
        mModel.getMemberGetInfo(token,object_uid,type);
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);


        // The failure callback is wrapped, so an exception thrown by the view is printed rather
        // than rethrown.
        try {
            if (mIview!=null){
                mIview.getMemberGetInfoFailure();
            }

        }catch (Exception e1){
            e1.printStackTrace();
        }


    }



    @Override
    public void onSuccess(MenberGetInfoBean result) {
        // The result is stored before the view check, so it is saved even when no view is
        // attached. If the save throws, the view is not called.
        try {
            //SP记录下vip信息
            PublicSp.setVipDataStart(result);

            if (mIview!=null){
                mIview.showMenberGetInfo(result);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
