/*
 * Folds ViewPager pages like an accordion as they scroll. Each page in view is squeezed
 * horizontally from one edge. Pages fully off screen are reset to full width around their centre.
 */
package com.quatelix.app.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * 手风琴
 */
public class AccordionTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {

            ViewHelper.setPivotX(page,page.getMeasuredWidth() * 0.5f);
            ViewHelper.setPivotY(page,page.getMeasuredHeight() * 0.5f);
            ViewHelper.setScaleX(page,1);
        } else if (position <= 0) {

            // A page moving off to the left shrinks toward its right edge, so at position -0.25
            // its horizontal scale is 0.75; a page coming in from the right shrinks toward its
            // left edge instead.
            ViewHelper.setPivotX(page,page.getMeasuredWidth());
            ViewHelper.setPivotY(page,0);

            ViewHelper.setScaleX(page,position + 1);

        } else if (position <= 1) {

            ViewHelper.setPivotX(page,0);
            ViewHelper.setPivotY(page,0);

            ViewHelper.setScaleX(page,1 - position);

        } else {

            ViewHelper.setPivotX(page,page.getMeasuredWidth() * 0.5f);
            ViewHelper.setPivotY(page,page.getMeasuredHeight() * 0.5f);
            ViewHelper.setScaleX(page,1);
        }
    }
}
