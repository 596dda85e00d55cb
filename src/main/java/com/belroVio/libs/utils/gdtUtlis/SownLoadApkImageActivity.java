/*
 * Shows one image loaded from the imageUrl extra, resized so its width matches the screen and its
 * height keeps the image's aspect ratio. Start it through newIntent, which sets that extra.
 */
package com.belroVio.libs.utils.gdtUtlis;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belroVio.libs.base.ui.BaseActivity;
import com.lib.cooby.R;

public class SownLoadApkImageActivity extends BaseActivity {
    private ImageView imageView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sownload_apk_image;
    }

    @Override
    protected void afterCreate() {
        String imageUrl = getIntent().getStringExtra("imageUrl");
        imageView = findViewById(R.id.im_sownload);
        Glide.with(this).load(imageUrl)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(resource);

                        // Scale is screen width over image width, so the scaled width equals the
                        // screen width. Example: a 1080 px screen and a 540x960 image give scale 2
                        // and a 1080x1920 view.
                        int deviceWidthInPixel = PxUtils.getDeviceWidthInPixel(mContext);
                        //获取图片宽度
                        int imageWidth = resource.getMinimumWidth();
                        //获取图片高度
                        int imageHeight = resource.getMinimumHeight();

                        //屏幕宽度除以图片宽度 等比 获高度
                        float scale = (float) deviceWidthInPixel / imageWidth;
                        float scaledWidth = imageWidth * scale;
                        float scaledHeight = imageHeight * scale;

                        int maxW = (int) scaledWidth;
                        int maxH = (int) scaledHeight;

                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.width = maxW;
                        layoutParams.height = maxH;
                        imageView.setLayoutParams(layoutParams);
                    }
                });
    }


    /**
     * Puts the url under the key afterCreate reads, so the key must match in both places.
     */
    public static void newIntent(Activity context, String imageUrl) {
        Intent intent = new Intent(context, SownLoadApkImageActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        context.startActivity(intent);
    }
}
