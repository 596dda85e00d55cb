/*
 * Shows a borderless progress dialog with an animated image loaded by Glide, then optionally
 * closes itself after a delay. The constructor stores the host Activity first, because init uses
 * it both for Glide and later to finish the page. A Boolean argument picks the path: null leaves
 * the dialog open, false dismisses it after 3000 ms, and true runs a series of PhoneOptimizer
 * calls after 5000 ms, then dismisses and finishes the host. Any key press, as well as hide,
 * dismisses the dialog outright.
 */
package com.quatelix.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quatelix.app.R;
import com.quatelix.app.utils.PhoneOptimizer;

public class AcceleratorDialog extends Dialog {

    private ImageView acceleratorImage;
    private Activity activity;
    public AcceleratorDialog(Activity context,Boolean optimize) {
        super(context);

        // Must be set before init, because the Glide request and the delayed task both read
        // activity.
        this.activity = context;
        init(optimize);
    }

    // optimize 为 null 时不自动关闭；true 时 5 秒后执行优化并关闭页面；false 时 3 秒后关闭
    private void init(Boolean optimize){
        // Requesting a window feature must come before setContentView, which Android rejects once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 透明背景
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.dialog_progress);
        acceleratorImage = findViewById(R.id.im_acceleator_l);
        // Touches outside do not close the dialog, but the back key and onKeyDown still do.
        setCanceledOnTouchOutside(false);
        RequestBuilder<Drawable> glide = Glide.with(activity).load(R.drawable.acceleator_l);
        // 磁盘缓存全部
        glide.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL));
        glide.into(acceleratorImage);
        if (optimize != null) {
            if (optimize) {
                // Runs on the image view's handler after 5000 ms, then also finishes the host
                // activity; nothing runs if the dialog was closed first.
                acceleratorImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isShowing()) {
                            return;
                        }
                        PhoneOptimizer phoneOptimizer = PhoneOptimizer.getInstance(activity);
                        phoneOptimizer.killBackgroundApps(activity);
                        phoneOptimizer.enableGps();
                        phoneOptimizer.disableBluetooth();
                        PhoneOptimizer.disableAutoBrightness();
                        phoneOptimizer.blinkFlashlight();
                        PhoneOptimizer.setScreenBrightness(30);
                        dismiss();
                        activity.finish();
                    }
                }, 5000);
            } else {
                // Unlike the true branch, this task does not check isShowing before calling
                // dismiss.
                acceleratorImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 3000);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
    /**
     * Calls dismiss instead of hiding, so hide() fully closes the dialog and cannot be undone by
     * show().
     */
    @Override
    public void hide() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        dismiss();
        return super.onKeyDown(keyCode, event);
    }
}
