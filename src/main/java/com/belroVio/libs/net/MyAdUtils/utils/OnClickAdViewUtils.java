/*
 * Handles a tap on an ad. It ignores beans with no ad id and reports the ad id through
 * AddInPopNumPresenter. Then it opens WebActivity with either the link or the title and content,
 * depending on the bean's type.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.belroVio.libs.net.MyAdUtils.Presenter.AddInPopNumPresenter;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;

public class OnClickAdViewUtils {
    public static void btnAd(Activity activity, AdRandomInfoBean adRandomInfoBean) {
        if (adRandomInfoBean == null || TextUtils.isEmpty(adRandomInfoBean.getAd_id())) {
            return;
        }
        new AddInPopNumPresenter(activity).addAdIncPopNum(adRandomInfoBean.getAd_id());


        // The constant is the receiver of equals, so a null or unknown type matches no branch, and
        // the tap is only reported.
        if (AdRandomInfoBean.TYPE_1.equals(adRandomInfoBean.getType())) {
            //1=打开链接 2=不处理 3=显示标题和内容

            WebActivity.newIntent(activity, adRandomInfoBean.getLink_url());
        } else if (AdRandomInfoBean.TYPE_2.equals(adRandomInfoBean.getType())) {
            // 不做处理
        } else if (AdRandomInfoBean.TYPE_3.equals(adRandomInfoBean.getType())) {
            WebActivity.newIntent(activity, adRandomInfoBean.getTitle(), adRandomInfoBean.getContent());
        }
    }


}
