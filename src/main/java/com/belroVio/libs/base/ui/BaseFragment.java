package com.belroVio.libs.base.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belroVio.libs.data.Constants;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Fragment twin of BaseActivity. Order: the layout of getLayoutId() is inflated and ButterKnife
 * binds it (onCreateView); then initView(view) and afterCreate() run (onViewCreated), so both find
 * every bound view. mContext and _mActivity are the host activity from onAttach on.
 */
public abstract class BaseFragment extends RxFragment {

    protected Activity mContext;

    protected Activity _mActivity;

    /**
     * Page-level interstitial flag, as in BaseActivity; a fragment may clear it in getLayoutId().
     */
    public boolean isOpenZGN_AD = true;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void afterCreate();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            _mActivity = (Activity) context;
            mContext = _mActivity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        afterCreate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Hook for the fragment's own view set-up; the page-level ads belong to the host BaseActivity.
     * Fragments with feed containers call initViewNative(view) from here.
     */
    protected void initView(View view) {
    }

    /**
     * Native feed ads in this fragment's view, as BaseActivity.initViewNative(): a GDT feed in the
     * container named nativeExpressAd3 and a CSJ feed in nativeExpressAd1 (either may be absent).
     * VIP members get none.
     */
    protected void initViewNative(View view) {
        if (view == null || _mActivity == null) {
            return;
        }
        try {
            if (AdUtil.getIsvipStart()) {
                return;
            }
            FrameLayout nativeExpressAd3 = view.findViewById(getResources().getIdentifier("nativeExpressAd3", "id", _mActivity.getPackageName()));
            if (nativeExpressAd3 != null) {
                AdUtil.showGdtNativeExpressAd(true, -1, -1, _mActivity, nativeExpressAd3, Constants.NativeExpressAD1, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (AdUtil.getIsvipStart()) {
                return;
            }
            FrameLayout nativeExpressAd1 = view.findViewById(getResources().getIdentifier("nativeExpressAd1", "id", _mActivity.getPackageName()));
            if (nativeExpressAd1 != null) {
                AdUtil.showNativeExpressAd(_mActivity, nativeExpressAd1, Constants.CsjNativeExpressAD1, "NATIVE_TYPR_CSJ", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * statusBarResId must be a color resource. Same as BaseActivity.StatusBarLightMode.
     */
    public void StatusBarLightMode(Activity activity, int statusBarResId) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(statusBarResId));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
