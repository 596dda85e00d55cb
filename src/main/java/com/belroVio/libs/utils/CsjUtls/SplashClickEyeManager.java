/*
 * Shrinks a splash ad view into a small window near a bottom corner of the screen, through a
 * single lazily created instance shared by the process. setCSJSplashInfo must run first: it stores
 * the ad, the view showing it, that view's screen position and the decor size, and reads the
 * window size the ad asks for. startSplashClickEyeAnimation then moves the splash into a container
 * and animates its scale and position toward the corner. When the animation ends, the splash is
 * placed inside a new FrameLayout of the window's size. The InTwoActivity variant reuses the
 * stored view, and clearCSJSplashStaticData drops the stored ad and view.
 */
package com.belroVio.libs.utils.CsjUtls;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.belroVio.libs.net.RxApp;

import java.lang.ref.SoftReference;

public class SplashClickEyeManager {
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final String TAG = "SplashClickEyeManager";
    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully constructed
     * instance.
     */
    private static volatile SplashClickEyeManager mInstance;

    /**
     * Held softly, so the garbage collector may reclaim the ad under memory pressure and
     * getCSJSplashAd then returns null.
     */
    private SoftReference<CSJSplashAd> mCSJSplashAdRef;

    private int mDecorViewWidth, mDecorViewHeight;

    private View mSplashShowView;
    private int[] mOriginSplashPos = new int[2];
    private boolean mIsSupportSplashClickEye = false;
    private int mClickEyeViewWidth, mClickEyeViewHeight, mClickEyeViewMargin, mClickEyeViewMarginBottom;
    private int mClickEyeViewPos, mClickEyeViewAnimationTime;

    /**
     * The margins are converted to pixels once, using RxApp.application, so they stay fixed for
     * the life of the instance.
     */
    private SplashClickEyeManager() {
        Application application = RxApp.application;
        mClickEyeViewMargin = UIUtils.dp2px(application, 16);
        mClickEyeViewMarginBottom = UIUtils.dp2px(application, 100);
        mClickEyeViewPos = RIGHT;
        mClickEyeViewAnimationTime = 300;
    }

    public static SplashClickEyeManager getInstance() {
        if (mInstance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (mInstance == null) {
                    mInstance = new SplashClickEyeManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * If the ad is gone or returns fewer than two values, the width and height from an earlier
     * call are kept unchanged.
     */
    private void initCSJSplashClickEyeViewData(Context context) {
        // The corner window takes the size the ad asks for (dp); unset it would be 0x0.
        int[] size = getCSJSplashAd() == null ? null : getCSJSplashAd().getSplashClickEyeSizeToDp();
        if (size != null && size.length >= 2) {
            mClickEyeViewWidth = UIUtils.dp2px(context, size[0]);
            mClickEyeViewHeight = UIUtils.dp2px(context, size[1]);
        }
    }

    /**
     * After this, startSplashClickEyeAnimationInTwoActivity returns null until setCSJSplashInfo is
     * called again.
     */
    public void clearCSJSplashStaticData() {
        mCSJSplashAdRef = null;
        mSplashShowView = null;
    }

    public CSJSplashAd getCSJSplashAd() {
        return (mCSJSplashAdRef != null) ? mCSJSplashAdRef.get() : null;
    }

    public boolean isSupportSplashClickEye() {
        return mIsSupportSplashClickEye;
    }

    /**
     * showView is dereferenced at once, so it must be non-null; the decor size is read now, so it
     * is 0 if the decor has not been laid out yet.
     */
    public void setCSJSplashInfo(CSJSplashAd csjSplashAd, View showView, View decorView) {
        mCSJSplashAdRef = new SoftReference<>(csjSplashAd);
        mSplashShowView = showView;
        mSplashShowView.getLocationOnScreen(mOriginSplashPos);
        mDecorViewWidth = decorView.getWidth();
        mDecorViewHeight = decorView.getHeight();
        initCSJSplashClickEyeViewData(RxApp.application);
    }

    public void setSupportSplashClickEye(boolean isSupportSplashClickEye) {
        mIsSupportSplashClickEye = isSupportSplashClickEye;
    }

    /**
     * Returns the wrapper layout at once, but it stays empty until the animation ends; the
     * callback tells the caller when the splash is inside it.
     */
    public ViewGroup startSplashClickEyeAnimation(final View splash, final ViewGroup splashViewContainer, final AnimationCallBack animationCallBack) {
        if (splash == null || splashViewContainer == null) {
            return null;
        }

        final int[] splashScreenPos = new int[2];
        splash.getLocationOnScreen(splashScreenPos);

        final Context context = splashViewContainer.getContext();
        int splashWidth = splash.getWidth();
        int splashHeight = splash.getHeight();
        int viewWidth = splashViewContainer.getWidth();
        int viewHeight = splashViewContainer.getHeight();
        // A container not laid out yet reports 0, so the decor size recorded by setCSJSplashInfo
        // is used instead.
        if (viewWidth == 0) viewWidth = mDecorViewWidth;
        if (viewHeight == 0) viewHeight = mDecorViewHeight;
        // Scale factors map the full splash onto the window, e.g. a 300 px wide window over a 1080
        // px splash gives about 0.278.
        final float widthRatio = mClickEyeViewWidth / (float) splashWidth;
        final float heightRatio = mClickEyeViewHeight / (float) splashHeight;

        final float translateX, translateY;
        if (mClickEyeViewPos == LEFT) {
            translateX = mClickEyeViewMargin;
        } else {
            // Example: a 1080 px container, a 48 px margin and a 300 px window give translateX =
            // 1080 - 48 - 300 = 732.
            translateX = viewWidth - mClickEyeViewMargin - mClickEyeViewWidth;
        }
        translateY = viewHeight - mClickEyeViewMarginBottom - mClickEyeViewHeight;

        // The splash is re-added to the container at its current pixel size, so the x and y
        // targets below are in the container's coordinates.
        UIUtils.removeFromParent(splash);
        FrameLayout.LayoutParams splashAdContainerParams = new FrameLayout.LayoutParams(splashWidth, splashHeight);
        splashViewContainer.addView(splash, splashAdContainerParams);

        final FrameLayout splashViewLayout = new FrameLayout(context);

        // Scaling around the top-left corner keeps that corner where x and y place it; with the
        // default centre pivot the shrunken view would end up offset.
        splash.setPivotX(0f);
        splash.setPivotY(0f);
        // A tension of 0 gives no overshoot, only a curve that slows down toward the end.
        splash.animate().scaleX(widthRatio).scaleY(heightRatio).x(translateX).y(translateY)
                .setInterpolator(new OvershootInterpolator(0))
                .setDuration(mClickEyeViewAnimationTime)
                .setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (animationCallBack != null) {
                    animationCallBack.animationStart(mClickEyeViewAnimationTime);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Scale and position are reset so that the splash fills the small wrapper through
                // layout rather than through scaling.
                UIUtils.removeFromParent(splash);
                splash.setScaleX(1.0f);
                splash.setScaleY(1.0f);
                splash.setX(0);
                splash.setY(0);

                final int[] currentContainerPos = new int[2];
                splashViewContainer.getLocationOnScreen(currentContainerPos);

                // Shifts the target by the difference between the splash's starting screen
                // position and the container's current screen position.
                float x = translateX - currentContainerPos[0] + splashScreenPos[0];
                float y = translateY - currentContainerPos[1] + splashScreenPos[1];

                splashViewLayout.addView(splash, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mClickEyeViewWidth, mClickEyeViewHeight);
                splashViewContainer.addView(splashViewLayout, params);

                splashViewLayout.setTranslationX(x);
                splashViewLayout.setTranslationY(y);

                if (animationCallBack != null) {
                    animationCallBack.animationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        // The wrapper is only added to the container in onAnimationEnd.
        return splashViewLayout;
    }

    /**
     * Relies on the view stored by setCSJSplashInfo, so that the splash shown in one activity can
     * be moved into another activity's container.
     */
    public ViewGroup startSplashClickEyeAnimationInTwoActivity(ViewGroup splashViewContainer,
                                                               final AnimationCallBack animationCallBack) {
        if (splashViewContainer == null) return null;
        if (mSplashShowView == null) return null;
        return startSplashClickEyeAnimation(mSplashShowView,
                splashViewContainer, animationCallBack);
    }

    /**
     * animationStart receives the duration in milliseconds (300); animationEnd fires after the
     * splash sits inside the wrapper.
     */
    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }
}
