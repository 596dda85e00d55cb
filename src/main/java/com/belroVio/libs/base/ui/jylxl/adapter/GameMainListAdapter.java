/*
 * Feeds GameSelectBean rows into the item_games_adapter layout through BaseQuickAdapter. convert
 * is left empty, so all binding happens in onBindViewHolder. There, each row's container is shown
 * or hidden by the bean's isShow flag. A drawable picked by row position is looked up by name
 * through the activity's resources and loaded into the row's image with Glide.
 */
package com.belroVio.libs.base.ui.jylxl.adapter;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.widget.ImageView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belroVio.libs.base.ui.jylxl.bean.GameSelectBean;
import com.lib.cooby.R;

import java.util.List;

public class GameMainListAdapter extends BaseQuickAdapter<GameSelectBean, BaseViewHolder> {
    private Activity activity;
    public GameMainListAdapter(Activity activity, List<GameSelectBean> data) {
        super(R.layout.item_games_adapter, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameSelectBean item) {

    }

    public int getBitmapByName(String bitmapName){
        ApplicationInfo appInfo = activity.getApplicationInfo();
        return activity.getResources().getIdentifier( bitmapName, "drawable", appInfo.packageName);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            GameSelectBean item = getData().get(position);
            holder.setVisible(R.id.ll_games, item.isShow());
            // Names are 1-based: position 0 looks up icon_2_1 and position 2 looks up icon_2_3.
            // getIdentifier returns 0 when no drawable has that name.
            int drawableId = getBitmapByName("icon_2_"+(position+1));
            RequestBuilder<Drawable> buider = Glide.with(mContext).load(drawableId);
            buider.apply(RequestOptions.centerCropTransform());
            buider.into((ImageView) holder.getView(R.id.im_game_));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
