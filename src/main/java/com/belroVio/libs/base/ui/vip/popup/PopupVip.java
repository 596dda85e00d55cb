/*
 * Gates app features behind a VIP check: when VIP sales are switched on (PublicSp open_vip equal
 * to "1") and the user is not VIP, the user is sent to a VIP purchase activity, a full-screen VIP
 * popup or a rewarded video before the caller's IAliPayView.showFun runs. isShowAliPayVipActivity
 * is the entry point; it stores a closeActivity callback on the chosen purchase activity, so
 * leaving that activity opens the popup, and closing the popup falls through to a second popup
 * that offers the rewarded video. Only one popup is kept, in the static popupVip field, and each
 * showFunPopupVip overload dismisses the previous one before building its own. The boolean helpers
 * return true when nothing was shown and the caller should carry on.
 */
package com.belroVio.libs.base.ui.vip.popup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belroVio.libs.base.ui.vip.activity.AliPayVipDetailActivity;
import com.belroVio.libs.base.ui.vip.activity.AliPayVipDetailActivity2;
import com.belroVio.libs.base.ui.vip.activity.MyVipDetailActivity;
import com.belroVio.libs.base.ui.vip.view.IAdJlspView;
import com.belroVio.libs.base.ui.vip.view.IAdShowJlspTypeView;
import com.belroVio.libs.base.ui.vip.view.IAliPayView;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.lib.cooby.R;

/**
 * Full-screen PopupWindow holding an open-VIP button, a rewarded-video button and a close icon;
 * the constructor does all setup, and the hide and set methods adjust it before showAtLocation.
 */
public class PopupVip extends PopupWindow {

    private View view;
    /**
     * Activity kept from construction; the default open-VIP listener launches detail activities
     * from it.
     */
    private Activity mContext;

    /**
     * Any value other than "2" or "3", including this default, routes to AliPayVipDetailActivity;
     * open-VIP listeners read it at click time, so setAlipayType must run before the user taps.
     */
    public String alipayType = "1";//支付宝的类型 1=AliPayVipDetailActivity，2=AliPayVipDetailActivity2，3=MyVipDetailActivity

    /**
     * Shared popup; the static helpers' listeners read this field when clicked rather than a
     * captured instance.
     */
    private static PopupVip popupVip;

    /**
     * A null type is handled the same as "1".
     */
    public static void isShowAliPayVipActivity(final Activity activity, final View view, final IAliPayView iAliPayView) {
        isShowAliPayVipActivity(activity, view, iAliPayView, null);
    }

    public static void isShowAliPayVipActivity(final Activity activity, final View view, final IAliPayView iAliPayView, final String alipayType) {
        // VIP users skip every gate and get the feature at once.
        if (AdUtil.getIsvipStart()) {
            if (iAliPayView != null) {
                iAliPayView.showFun();
            }
            return;
        }
        // For an empty type or "1", a callback is stored in a static field of
        // AliPayVipDetailActivity, replacing any earlier one; it is set even when that activity is
        // not launched below. When it runs, the VIP popup appears with its video button hidden,
        // and closing that popup fires showSplashAdFail, which leads to the fallback popup.
        if ((TextUtils.isEmpty(alipayType) || TextUtils.equals(alipayType, "1"))) {
            AliPayVipDetailActivity.myVipDetailView = new AliPayVipDetailActivity.IMyVipDetailView() {
                @Override
                public void closeActivity() {
                    if (activity.isFinishing()) {
                        return;
                    }
                    if (view == null) {
                        return;
                    }
                    // The true argument hides the rewarded-video button, so this popup offers only
                    // buying VIP or closing.
                    if (PopupVip.showFunPopupVip(activity, view, true, alipayType, new IAdShowJlspTypeView() {
                        @Override
                        public void loadAdFail() {
                            // Either failure path opens the fallback popup, where the user can
                            // still watch a video to reach the feature.
                            PopupVip.isShowAliPayVipActivityShowFunPopupVip(activity, view, iAliPayView, alipayType);
                        }

                        @Override
                        public void showSplashAdFail() {
                            PopupVip.isShowAliPayVipActivityShowFunPopupVip(activity, view, iAliPayView, alipayType);
                        }

                        @Override
                        public void showSplashAdSuccess() {
                            if (activity.isFinishing()) {
                                return;
                            }
                            if (iAliPayView != null) {
                                iAliPayView.showFun();
                            }
                        }
                    })) {
                        // Nothing was shown (VIP now, or VIP sales off): the feature runs.
                        if (iAliPayView != null) {
                            iAliPayView.showFun();
                        }
                    }
                }
            };
        }

        if ((!TextUtils.isEmpty(alipayType) && !TextUtils.equals(alipayType, "1")) || isVipStart(activity, view)) {
            // Same closeActivity callback as above, stored on AliPayVipDetailActivity2 instead.
            if (TextUtils.equals(alipayType, "2")) {
                AliPayVipDetailActivity2.myVipDetailView = new AliPayVipDetailActivity2.IMyVipDetailView() {
                    @Override
                    public void closeActivity() {
                        if (activity.isFinishing()) {
                            return;
                        }
                        if (view == null) {
                            return;
                        }
                        if (PopupVip.showFunPopupVip(activity, view, true, alipayType, new IAdShowJlspTypeView() {
                            @Override
                            public void loadAdFail() {
                                PopupVip.isShowAliPayVipActivityShowFunPopupVip(activity, view, iAliPayView, alipayType);
                            }

                            @Override
                            public void showSplashAdFail() {
                                PopupVip.isShowAliPayVipActivityShowFunPopupVip(activity, view, iAliPayView, alipayType);
                            }

                            @Override
                            public void showSplashAdSuccess() {
                                if (activity.isFinishing()) {
                                    return;
                                }
                                if (iAliPayView != null) {
                                    iAliPayView.showFun();
                                }
                            }
                        })) {
                            // Nothing was shown (VIP now, or VIP sales off): the feature runs.
                            if (iAliPayView != null) {
                                iAliPayView.showFun();
                            }
                        }
                    }
                };
            }

            // Type "2" reaches the else branch only while gating applies; all other types here,
            // and "2" when gating does not apply, take the video path.
            if (isVipStart(activity, view) || !TextUtils.equals(alipayType, "2")) {
                // showJlspToAliPayVip returns without any callback for a null view, so the feature
                // is run directly here.
                if (view == null) {
                    if (iAliPayView != null) {
                        iAliPayView.showFun();
                    }
                    return;
                }
                /***
                 * 点击功能前开启激励视频
                 */
                PopupVip.showJlspToAliPayVip(activity, view, iAliPayView);
            } else {
                // Launches AliPayVipDetailActivity2; the callback stored just above runs when it
                // closes.
                PopupVip.showAliPayVipDetailActivity2(activity, view);
            }
        } else {
            PopupVip.showAliPayVipDetailActivity(activity, view);
        }
    }

    private static void isShowAliPayVipActivityShowFunPopupVip(final Activity activity, final View view, final IAliPayView iAliPayView) {
        isShowAliPayVipActivityShowFunPopupVip(activity, view, iAliPayView, null);
    }

    /**
     * Fallback popup with both buttons visible; every video outcome calls showFun, and its close
     * icon only dismisses because the 6-argument overload gives it an empty IAdJlspView. The
     * boolean result is dropped, so if the guards stop the popup, none of these callbacks runs.
     */
    private static void isShowAliPayVipActivityShowFunPopupVip(final Activity activity, final View view, final IAliPayView iAliPayView, String alipayType) {
        // An empty type becomes "1", which routes the open-VIP button to AliPayVipDetailActivity.
        PopupVip.showFunPopupVip(activity, view, false, false, TextUtils.isEmpty(alipayType) ? "1" : alipayType, new IAdShowJlspTypeView() {
            @Override
            public void loadAdFail() {
                if (iAliPayView != null) {
                    iAliPayView.showFun();
                }
            }

            @Override
            public void showSplashAdFail() {
                if (iAliPayView != null) {
                    iAliPayView.showFun();
                }
            }

            @Override
            public void showSplashAdSuccess() {
                if (iAliPayView != null) {
                    iAliPayView.showFun();
                }
            }
        });
    }

    /***
     * 是否可以开始使用功能判断
     */
    public static boolean isVipStart(final Activity activity, final View view) {
        // Returns false only when the activity and view are usable, VIP sales are on and the user
        // is not VIP; every other case lets the feature start.
        if (activity == null || activity.isFinishing() || view == null) {
            return true;
        }

        if (!"1".equals(PublicSp.getOpen_vip())) {
            return true;
        }

        // Equivalent to returning AdUtil.getIsvipStart() directly.
        boolean bo = !AdUtil.getIsvipStart();
        if (bo) {
            return false;
        } else {
            return true;
        }
    }

    /***
     * 直接跳转支付宝页面
     *
     * @return boolean true = 未跳转，false=已跳转
     */
    public static boolean showAliPayVipDetailActivity(final Activity activity, final View view) {
        // Same three guards as every show helper: an unusable activity or view, VIP sales off, or
        // an existing VIP each return true without showing anything.
        if (activity == null || activity.isFinishing() || view == null) {
            return true;
        }
        if (!"1".equals(PublicSp.getOpen_vip())) {
            return true;
        }

        if (AdUtil.getIsvipStart()) {
            return true;
        }

        Intent intent = new Intent(activity, AliPayVipDetailActivity.class);
        // Flag read by the detail activity under the key "isShowCloseView".
        intent.putExtra("isShowCloseView", true);
        activity.startActivity(intent);
        return false;
    }

    /***
     * 直接跳转支付宝页面
     *
     * @return boolean true = 未跳转，false=已跳转
     */
    public static boolean showAliPayVipDetailActivity2(final Activity activity, final View view) {
        if (activity == null || activity.isFinishing() || view == null) {
            return true;
        }
        if (!"1".equals(PublicSp.getOpen_vip())) {
            return true;
        }

        if (AdUtil.getIsvipStart()) {
            return true;
        }

        // Same guards and extra as showAliPayVipDetailActivity, but targets
        // AliPayVipDetailActivity2.
        Intent intent = new Intent(activity, AliPayVipDetailActivity2.class);
        intent.putExtra("isShowCloseView", true);
        activity.startActivity(intent);
        return false;
    }

    /***
     * 直接跳转支付宝页面
     *
     * @return boolean true = 未跳转，false=已跳转
     */
    public static boolean showFunMyVipDetail(final Activity activity, final View view) {
        if (activity == null || activity.isFinishing() || view == null) {
            return true;
        }
        if (!"1".equals(PublicSp.getOpen_vip())) {
            return true;
        }

        if (AdUtil.getIsvipStart()) {
            return true;
        }

        // Launches AliPayVipDetailActivity with the same extra as showAliPayVipDetailActivity, so
        // both methods behave the same.
        Intent intent = new Intent(activity, AliPayVipDetailActivity.class);
        intent.putExtra("isShowCloseView", true);
        activity.startActivity(intent);
        return false;
    }

    /***
     * 直接弹出VIP弹窗
     *
     * @return boolean true = 需要继续功能，false=不需要继续
     */
    public static boolean showFunPopupVip(final Activity activity, final View view) {
        // Simplest popup: the video button is hidden, alipayType is never set so the open-VIP
        // button goes to AliPayVipDetailActivity, and the ad callbacks are empty.
        if (activity == null || activity.isFinishing() || view == null) {
            return true;
        }
        if (!"1".equals(PublicSp.getOpen_vip())) {
            return true;
        }

        if (AdUtil.getIsvipStart()) {
            return true;
        }

        // Dismisses the earlier popup before the field is overwritten, so two popups never stay on
        // screen through this field.
        if (null != popupVip && popupVip.isShowing()) {
            popupVip.dismiss();
        }

        if ("1".equals(PublicSp.getOpen_vip())) {
            popupVip = new PopupVip(activity, new IAdJlspView() {
                @Override
                public void showAdSuccess() {

                }

                @Override
                public void showAdFail() {
                }
            });

            popupVip.hisShowJlspBtn();
            popupVip.setJlspOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != popupVip && popupVip.isShowing()) {
                        popupVip.dismiss();
                    }

                    // Video result is ignored here, with an empty tag.
                    AdUtil.show_Jlsp(activity, "", new IAdShowJlspTypeView() {
                        @Override
                        public void loadAdFail() {

                        }

                        @Override
                        public void showSplashAdFail() {

                        }

                        @Override
                        public void showSplashAdSuccess() {

                        }
                    });
                }
            });
            popupVip.setBtnOpenVip(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null && !activity.isFinishing()) {
                        // With alipayType left at "1", this always takes the
                        // AliPayVipDetailActivity branch.
                        if (!TextUtils.equals(popupVip.alipayType, "1")) {
                            if (TextUtils.equals(popupVip.alipayType, "2")) {
                                AliPayVipDetailActivity2.newIntent(activity, true);
                            } else if (TextUtils.equals(popupVip.alipayType, "3")) {
                                MyVipDetailActivity.newIntent(activity,true);
                            } else {
                                AliPayVipDetailActivity.newIntent(activity, true);
                            }
                        } else {
                            AliPayVipDetailActivity.newIntent(activity, true);
                        }

                        if (null != popupVip && popupVip.isShowing()) {
                            popupVip.dismiss();
                        }
                    }
                }
            });
            // Centred on screen; the view is used for its window, not its position.
            popupVip.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
        // False means the popup is now showing and the caller should not run the feature yet.
        return false;
    }

    /***
     * 直接弹出VIP弹窗
     *
     * @return boolean true = 需要继续功能，false=不需要继续
     */
    public static boolean showFunPopupVip(final Activity activity, final View view, final boolean isHisShowJlspBtn, final IAdShowJlspTypeView iAdShowJlspTypeView) {
        // A null type is ignored by setAlipayType, so the popup keeps "1".
        return showFunPopupVip(activity, view, isHisShowJlspBtn, null, iAdShowJlspTypeView);
    }

    /***
     * 直接弹出VIP弹窗
     *
     * @return boolean true = 需要继续功能，false=不需要继续
     */
    public static boolean showFunPopupVip(final Activity activity, final View view, final boolean isHisShowJlspBtn, final String alipayType, final IAdShowJlspTypeView iAdShowJlspTypeView) {
        if (activity == null || activity.isFinishing() || view == null) {
            return true;
        }
        if (!"1".equals(PublicSp.getOpen_vip())) {
            return true;
        }

        if (AdUtil.getIsvipStart()) {
            return true;
        }

        if (null != popupVip && popupVip.isShowing()) {
            popupVip.dismiss();
        }

        if ("1".equals(PublicSp.getOpen_vip())) {
            // Forwards popup events to the caller: the close icon calls showAdFail, which arrives
            // as showSplashAdFail.
            popupVip = new PopupVip(activity, new IAdJlspView() {
                @Override
                public void showAdSuccess() {
                    iAdShowJlspTypeView.showSplashAdSuccess();
                }

                @Override
                public void showAdFail() {
                    iAdShowJlspTypeView.showSplashAdFail();
                }
            });

            // True hides the rewarded-video button; otherwise it stays visible because this popup
            // has an IAdJlspView.
            if (isHisShowJlspBtn) {
                popupVip.hisShowJlspBtn();
            }
            // Null or empty leaves the default "1".
            popupVip.setAlipayType(alipayType);
            popupVip.setJlspOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != popupVip && popupVip.isShowing()) {
                        popupVip.dismiss();
                    }

                    // Dismisses first, then hands the video outcome straight to the caller's
                    // listener.
                    AdUtil.show_Jlsp(activity, "", iAdShowJlspTypeView);
                }
            });
            popupVip.setBtnOpenVip(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null && !activity.isFinishing()) {
                        if (!TextUtils.equals(popupVip.alipayType, "1")) {
                            if (TextUtils.equals(popupVip.alipayType, "2")) {
                                // One-argument newIntent form here, where the other overloads pass
                                // true.
                                AliPayVipDetailActivity2.newIntent(activity);
                            } else if (TextUtils.equals(popupVip.alipayType, "3")) {
                                MyVipDetailActivity.newIntent(activity);
                            } else {
                                AliPayVipDetailActivity.newIntent(activity);
                            }
                        } else {
                            AliPayVipDetailActivity.newIntent(activity);
                        }

                        if (null != popupVip && popupVip.isShowing()) {
                            popupVip.dismiss();
                        }
                    }
                }
            });
            popupVip.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
        return false;
    }

    /**
     * Like the 5-argument overload, but can also hide the open-VIP button, passes true to
     * newIntent, and uses an empty IAdJlspView so the close icon notifies nobody.
     */
    public static boolean showFunPopupVip(final Activity activity, final View view, final boolean isHisShowJlspBtn, final boolean isHisOpenVipJlspBtn, final String alipayType, final IAdShowJlspTypeView iAdShowJlspTypeView) {
        if (activity == null || activity.isFinishing() || view == null) {
            return true;
        }
        if (!"1".equals(PublicSp.getOpen_vip())) {
            return true;
        }

        if (AdUtil.getIsvipStart()) {
            return true;
        }

        if (null != popupVip && popupVip.isShowing()) {
            popupVip.dismiss();
        }

        if ("1".equals(PublicSp.getOpen_vip())) {
            popupVip = new PopupVip(activity, new IAdJlspView() {
                @Override
                public void showAdSuccess() {

                }

                @Override
                public void showAdFail() {
                }
            });

            if (isHisShowJlspBtn) {
                popupVip.hisShowJlspBtn();
            }
            // Hiding both buttons leaves only the close icon and outside taps.
            if (isHisOpenVipJlspBtn) {
                popupVip.hisBtnOpenVip();
            }
            popupVip.setAlipayType(alipayType);
            popupVip.setJlspOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != popupVip && popupVip.isShowing()) {
                        popupVip.dismiss();
                    }

                    AdUtil.show_Jlsp(activity, "", iAdShowJlspTypeView);
                }
            });
            popupVip.setBtnOpenVip(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null && !activity.isFinishing()) {
                        if (!TextUtils.equals(popupVip.alipayType, "1")) {
                            if (TextUtils.equals(popupVip.alipayType, "2")) {
                                AliPayVipDetailActivity2.newIntent(activity, true);
                            } else if (TextUtils.equals(popupVip.alipayType, "3")) {
                                MyVipDetailActivity.newIntent(activity, true);
                            } else {
                                AliPayVipDetailActivity.newIntent(activity, true);
                            }
                        } else {
                            AliPayVipDetailActivity.newIntent(activity, true);
                        }

                        if (null != popupVip && popupVip.isShowing()) {
                            popupVip.dismiss();
                        }
                    }
                }
            });
            popupVip.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
        return false;
    }

    /***
     * 激励视频
     */
    public static void showJlspToAliPayVip(final Activity activity, final View view, final IAliPayView iAliPayView) {
        if (activity == null || activity.isFinishing() || view == null) {
            return;
        }

        // The view's id becomes the ad tag, and all three outcomes call showFun, so the feature
        // runs whether or not the video loaded.
        AdUtil.show_Jlsp(activity, String.valueOf(view.getId()), new IAdShowJlspTypeView() {
            @Override
            public void loadAdFail() {
                if (iAliPayView != null) {
                    iAliPayView.showFun();
                }
            }

            @Override
            public void showSplashAdFail() {
                if (iAliPayView != null) {
                    iAliPayView.showFun();
                }
            }

            @Override
            public void showSplashAdSuccess() {
                if (iAliPayView != null) {
                    iAliPayView.showFun();
                }
            }
        });
    }


    /***
     * 内置这个开屏优先请求
     */
    public static void showCsjGdtSplashAd(final Activity activity, final View view, final IAliPayView iAliPayView, String alipayType) {
        // Runs the splash ad first; the full gating flow starts only from its showFun callback,
        // with the same arguments.
        AdUtil.showCsjGdtSplashAd(activity, new IAliPayView() {
            @Override
            public void showFun() {
                isShowAliPayVipActivity(activity, view, iAliPayView, alipayType);
            }
        });
    }

    public PopupVip(Activity activity) {
        showPopup(activity, null);
    }

    public PopupVip(Activity activity, IAdJlspView iAdJlspView) {
        showPopup(activity, iAdJlspView);
    }

    /**
     * 显示VIP宣传界面
     */
    private void showPopup(Activity activity, final IAdJlspView iAdJlspView) {
        // For an unusable activity nothing is inflated and view stays null, so later calls to the
        // hide and set methods would dereference null.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        mContext = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.item_update_vip_popup, null, false);
        setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Release above pop_layout's top counts as an outside tap. Example: top at 400 px,
                // release at y=250 dismisses, while y=600 does nothing. Returning true consumes
                // every touch on the root.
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
        // Default routing by alipayType; the static helpers replace this listener through
        // setBtnOpenVip.
        view.findViewById(R.id.btn_open_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.equals(alipayType, "1")) {
                    if (TextUtils.equals(alipayType, "2")) {
                        AliPayVipDetailActivity2.newIntent(mContext);
                    } else if (TextUtils.equals(alipayType, "3")) {
                        MyVipDetailActivity.newIntent(mContext);
                    } else {
                        AliPayVipDetailActivity.newIntent(mContext);
                    }
                } else {
                    AliPayVipDetailActivity.newIntent(mContext);
                }

                dismiss();
            }
        });
        // Close icon dismisses and then reports showAdFail; this is how closing the popup reaches
        // the caller's fallback.
        view.findViewById(R.id.iv_dims).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

                if (iAdJlspView != null) {
                    iAdJlspView.showAdFail();
                }
            }
        });

        // Both arms name the same id; visibility depends only on whether an IAdJlspView was given.
        view.findViewById((iAdJlspView != null ? R.id.btn_show_jlsp : R.id.btn_show_jlsp)).setVisibility((iAdJlspView != null) ? View.VISIBLE : View.GONE);
        // No-op placeholder until setJlspOnClickListener installs a real action.
        view.findViewById(R.id.btn_show_jlsp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        setContentView(view);
        // Full-screen size lets the root touch listener see taps outside the inner card.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
        setFocusable(true);
        // Translucent black scrim behind the card (ARGB alpha 0xb0).
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.dialogAnim);

    }

    /**
     * 去掉购买VIP按钮
     */
    public void hisBtnOpenVip() {
        // Requires the view inflated by showPopup.
        view.findViewById(R.id.btn_open_vip).setVisibility(View.GONE);
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void hisBtnOpenVip(int visibility) {
        view.findViewById(R.id.btn_open_vip).setVisibility(visibility);
    }

    /**
     * 去掉激励视频按钮
     */
    public void hisShowJlspBtn() {
        // Needed after construction whenever an IAdJlspView made the button visible.
        view.findViewById(R.id.btn_show_jlsp).setVisibility(View.GONE);
    }

    /***
     * 设置支付宝的类型 1=AliPayVipDetailActivity，2=AliPayVipDetailActivity2，3=MyVipDetailActivity
     *
     * @param alipayType 为空时不修改
     */
    public void setAlipayType(String alipayType) {
        // Null or "" keeps the current value, so the default "1" survives.
        if (TextUtils.isEmpty(alipayType)) {
            return;
        }
        this.alipayType = alipayType;
    }

    /**
     * Returns quietly on a null listener, an uninflated view or a missing button.
     */
    public void setBtnOpenVip(View.OnClickListener onClickListener) {
        if (onClickListener == null) {
            return;
        }

        if (view == null) {
            return;
        }

        if (view.findViewById(R.id.btn_open_vip) == null) {
            return;
        }

        view.findViewById(R.id.btn_open_vip).setOnClickListener(onClickListener);
    }

    public void setJlspOnClickListener() {
        // Resets the video button to a no-op.
        view.findViewById(R.id.btn_show_jlsp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    public void setJlspOnClickListener(View.OnClickListener onClickListener) {
        // Replaces the placeholder; unlike setBtnOpenVip it does no null checks.
        view.findViewById(R.id.btn_show_jlsp).setOnClickListener(onClickListener);
    }

}
