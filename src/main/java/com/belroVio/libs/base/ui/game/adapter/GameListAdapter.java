/*
 * Binds each GameListBean into an item_game_list_adapter row. The name and introduction go to two
 * text views, Glide loads the logo with center-crop, and tapping the agreement view opens
 * WebActivity with the item's agreement value. Any exception while binding is printed, and the row
 * stays partly filled.
 */
package com.belroVio.libs.base.ui.game.adapter;

import android.view.View;
import android.widget.ImageView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belroVio.libs.base.ui.game.bean.GameListBean;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.lib.cooby.R;

import java.util.List;

public class GameListAdapter extends BaseQuickAdapter<GameListBean, BaseViewHolder> {

    public GameListAdapter(List<GameListBean> datas) {
        // The base adapter inflates this layout for every row, and datas becomes the adapter's
        // backing list.
        super(R.layout.item_game_list_adapter, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameListBean item) {
        try {
            helper.setText(R.id.tv_aap_name, item.getAap_name());
            helper.setText(R.id.tv_app_introduction, item.getApp_introduction());

            helper.setOnClickListener(R.id.tv_agreement, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is the bean captured when this row was bound; a later rebind of the
                    // holder replaces this listener with one for the new item.
                    WebActivity.newIntent(v.getContext(), item.getAgreement());
                }
            });

            RequestBuilder<Drawable> load_url = Glide.with(mContext).load(item.getGame_logo());
            // apply must come before into, because options added after into would not affect this
            // load.
            load_url.apply(RequestOptions.centerCropTransform());
            load_url.into((ImageView) helper.getView(R.id.im_game_logo));

        } catch (Exception e) {
            // 捕获任意类型的异常并打印错误信息
            e.printStackTrace(); // 打印异常堆栈信息
        }
    }
}
