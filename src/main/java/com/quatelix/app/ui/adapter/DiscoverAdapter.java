/*
 * Renders discover entries in a draggable list, binding each item's name, name color, title and
 * content into item_discover_layout; the adapter starts with an empty list.
 */
package com.quatelix.app.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelix.app.R;
import com.quatelix.app.bean.DiscoverBean;

import java.util.ArrayList;

public class DiscoverAdapter extends BaseItemDraggableAdapter<DiscoverBean, BaseViewHolder> {
    public DiscoverAdapter() {
        super(R.layout.item_discover_layout,new ArrayList<DiscoverBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Color.parseColor throws IllegalArgumentException if getNameColor is not a valid color
        // string such as #RRGGBB.
        helper.setTextColor(R.id.tv_name, Color.parseColor(item.getNameColor()));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
    }

}
