/*
 * Builds a full-screen membership popup over an Activity, then sets its purchase button text to a
 * price fetched by the member-info presenter. The constructor first inflates and wires the views,
 * storing the Activity that the request reads, then starts the request; the outcome returns
 * through the MemberGetInfoView callbacks. Buttons open AliPayVipDetailActivity2, start
 * AdUtil.show_Jlsp and report to the given IAdJlspView, or just close the popup.
 */
package com.belroVio.libs.base.ui.vip.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belroVio.libs.base.ui.vip.activity.AliPayVipDetailActivity2;
import com.belroVio.libs.base.ui.vip.view.IAdJlspView;
import com.belroVio.libs.base.ui.vip.view.IAdShowTypeView;
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberGetInfoPresenter;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.view.MemberGetInfoView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.belroVio.libs.utils.DrawUtilss;
import com.lib.cooby.R;

public class PopupPayVip extends PopupWindow  implements MemberGetInfoView {
    private Activity mContext;
    private View view;



    private TextView btn_open_vip;


    /**
     * Order matters: showPopup sets this.mContext, which the presenter call below reads for the
     * phone state and package name.
     */
    public PopupPayVip(Activity mContext, IAdJlspView iAdJlspView) {
        showPopup(mContext,iAdJlspView);
        // The presenter reports back to this popup, so the request's outcome lands in
        // showMenberGetInfo or getMemberGetInfoFailure; the package name fills both of the last
        // two arguments.
        MemberGetInfoPresenter memberGetInfoPresenter = new MemberGetInfoPresenter(this);
        memberGetInfoPresenter.getMemberGetInfo(DrawUtilss.getPhoneState(this.mContext), this.mContext.getPackageName(), this.mContext.getPackageName());
    }

    private void showPopup(Activity mContext, IAdJlspView iAdJlspView) {
        // A null or finishing Activity gets no views and no content.
        if (mContext != null && !mContext.isFinishing()) {
            this.mContext = mContext;
            view = LayoutInflater.from(mContext).inflate(R.layout.item_update_vip_popup, null);
            this.setOutsideTouchable(true);
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // On ACTION_UP, a y above pop_layout's top counts as a tap on the backdrop and
                    // dismisses. With the top at 800 px, lifting at y=300 closes the popup and
                    // lifting at y=900 does not. Every touch on the root is consumed.
                    int height = view.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                    return true;
                }
            });
            btn_open_vip = view.findViewById(R.id.btn_open_vip);
            //开通会员
            btn_open_vip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AliPayVipDetailActivity2.newIntent(PopupPayVip.this.mContext);
                    dismiss();
                }
            });
            view.findViewById(R.id.iv_dims).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1);
            // The reward button shows when either the csj or the gdt switch has Cjjlsp equal to
            // "1". Otherwise INVISIBLE hides it but keeps its space in the layout.
            if ("1".equals(versionAdSwitchBean.getCsj().getCjjlsp()) || "1".equals(versionAdSwitchBean.getGdt().getCjjlsp())) {
                view.findViewById(R.id.btn_show_jlsp).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.btn_show_jlsp).setVisibility(View.INVISIBLE);
            }
            view.findViewById(R.id.btn_show_jlsp).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both ad callbacks, failure and success alike, call showAdSuccess on the
                    // listener when one was given, then close the popup.
                    AdUtil.show_Jlsp(PopupPayVip.this.mContext, "", new IAdShowTypeView() {
                        @Override
                        public void showSplashAdFail() {
                            if (iAdJlspView != null) {
                                iAdJlspView.showAdSuccess();
                            }
                            dismiss();
                        }

                        @Override
                        public void showSplashAdSuccess() {

                            if (iAdJlspView != null) {
                                iAdJlspView.showAdSuccess();
                            }
                            dismiss();
                        }
                    });


                }
            });


            this.setContentView(this.view);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismiss();
                }
            });
            // Focusable, so the window takes key input such as back while shown. The translucent
            // black ARGB backdrop dims the screen behind the card.
            this.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(0xB0000000);
            this.setBackgroundDrawable(dw);

            this.setAnimationStyle(R.style.dialogAnim);
        }
    }

    @Override
    public void showMenberGetInfo(MenberGetInfoBean menberGetInfoBean) {
        // A null bean, a null peizhi list or a null first entry leaves the button text unchanged.
        // Only the first peizhi entry is used.
        if (menberGetInfoBean == null) {
            return;
        }
        if (menberGetInfoBean.getPeizhi() == null) {
            return;
        }
        if (menberGetInfoBean.getPeizhi().get(0) == null) {
            return;
        }
        MenberGetInfoBean.PeizhiBean peizhiBean = menberGetInfoBean.getPeizhi().get(0);
        // The result may arrive after the Activity began finishing, so the label is set only while
        // the button exists and the Activity is alive. A price of 30 gives the label 30元 开通会员.
        if (btn_open_vip != null && !mContext.isFinishing()) {
            btn_open_vip.setText(peizhiBean.getPrice() + "元 开通会员");
        }
    }

    /**
     * On failure the button keeps the text from the layout.
     */
    @Override
    public void getMemberGetInfoFailure() {

    }
}
