/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseItemDraggableAdapter (not served here).
 * The callers in this tree use only its constructor and what BaseQuickAdapter offers; dragging and
 * swiping are never switched on, so none of that is written.
 */
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
