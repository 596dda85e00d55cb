package com.belroVio.libs.utils.images;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures into ImageViews with Glide.
 */
public class ImageManager {
    private final Context mContext;

    public ImageManager(Context context) {
        this.mContext = context;
    }

    /**
     * Loads the picture at url into imageView (kept in Glide's disk cache). An empty url leaves
     * the view as it is.
     */
    public void loadUrlImage(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        Glide.with(mContext)
                .load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }
}
