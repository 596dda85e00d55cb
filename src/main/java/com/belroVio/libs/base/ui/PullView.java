/*
 * Adds nothing to TwinklingRefreshLayout; its three constructors pass straight to the superclass,
 * so the view can be built in code or inflated from XML with attributes and a default style.
 */
package com.belroVio.libs.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PullView extends TwinklingRefreshLayout {
    public PullView(Context context) {
        super(context);
    }

    public PullView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
