package com.belroVio.libs.net.MyAdUtils.UI;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.utils.OnClickAdViewUtils;
import com.belroVio.libs.utils.images.ImageManager;
import com.lib.cooby.R;

/**
 * The app's own ("house") popup ad: the ad's picture (or its title while there is none) and a
 * close button, over a dimmed screen. Tapping the picture follows the ad (OnClickAdViewUtils)
 * and closes the popup.
 */
public class PopupShowAd extends PopupWindow {

    /**
     * Set by BaseActivity.initPresenterData2: true while the next popup may be the first one after
     * an interstitial id reset, false right after the splash.
     */
    public static boolean isFirst = false;

    public PopupShowAd(final Activity activity, final AdRandomInfoBean bean) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_show_ad, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View root = getContentView();
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(false);

        ImageView imAd = root.findViewById(R.id.im_popup_ad);
        TextView tvTitle = root.findViewById(R.id.tv_popup_ad_title);
        tvTitle.setText(bean.getTitle());
        new ImageManager(activity).loadUrlImage(bean.getImg_url(), imAd);

        imAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (!activity.isFinishing()) {
                    OnClickAdViewUtils.btnAd(activity, bean);
                }
            }
        });
        root.findViewById(R.id.btn_popup_ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
