/*
 * Feeds brain-teaser items into a draggable RecyclerView list, building each row from
 * item_brain_teaser and showing only the item's question.
 */
package com.quatelix.app.ui.activity.brainteaser.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.quatelix.app.R;

import java.util.List;

public class BrainTeaserAdapter extends BaseItemDraggableAdapter<BeainTeasersBean.ShowapiResBodyBean.ContentlistBean, BaseViewHolder> {
    public BrainTeaserAdapter(@Nullable List<BeainTeasersBean.ShowapiResBodyBean.ContentlistBean> data) {
        super(R.layout.item_brain_teaser, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeainTeasersBean.ShowapiResBodyBean.ContentlistBean bean) {
        // The answer is not bound here; only the detail screen shows it.
        helper.setText(R.id.action_daily, bean.getQuestion());
    }
}
