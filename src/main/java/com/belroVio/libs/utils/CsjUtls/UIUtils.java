package com.belroVio.libs.utils.CsjUtls;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen-size and view helpers for sizing ad slots: pixels, dp and detaching a view from its parent.
 */
public class UIUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidthInPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = metrics(context);
        return dm.widthPixels / (dm.density <= 0 ? 1f : dm.density);
    }

    public static float px2dip(Context context, float pxValue) {
        float density = metrics(context).density;
        return pxValue / (density <= 0 ? 1f : density);
    }

    public static int dp2px(Context context, float dpValue) {
        if (context == null) {
            return (int) dpValue;
        }
        return (int) (dpValue * metrics(context).density + 0.5f);
    }

    /** Detaches view from its parent so it can be added elsewhere; null or parentless views are left as they are. */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
