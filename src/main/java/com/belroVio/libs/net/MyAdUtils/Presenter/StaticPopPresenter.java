/*
 * Reports a popup statistic for an app id and position through StaticPopModel. When
 * CopyContent.APPID equals Constants.APPID, a fixed set of positions is not reported. Responses
 * are handed to the base class unchanged.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.CopyContent;
import com.belroVio.libs.net.MyAdUtils.model.StaticPopModel;
import com.belroVio.libs.net.MyAdUtils.view.GetLinkView;

/**
 * 描述 统计弹窗
 */
public class StaticPopPresenter extends BasePresenter<GetLinkView, StaticPopModel,String> {

    public StaticPopPresenter(Object mIview) {
        super(mIview);
    }

    /**
     * A null position is still reported, since each equals check is made on the literal.
     */
    public  void addstaticPop(String app_application_id, String position){
        /**
         * APPID一致时，以下位置不上报统计
         */
        if(CopyContent.APPID.equals(Constants.APPID)){
            // The skipped positions are 1, 4, 7, 10 to 14, and 21; for example "5" is reported and
            // "12" is not. Matching is on exact strings, so " 12" or "012" would still be
            // reported.
            if ("1".equals(position)||"4".equals(position)||"7".equals(position)||
                    "10".equals(position)||"11".equals(position)||"12".equals(position)||"13".equals(position)||
                    "14".equals(position)||
                    "21".equals(position)
            ) {
            }else {
                mModel.addstaticPop(app_application_id,position);
            }
        }else {
            // When the two app ids differ, every position is reported, including the ones skipped
            // above.
            mModel.addstaticPop(app_application_id,position);
        }


    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
    }
}
