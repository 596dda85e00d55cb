/*
 * Keeps a caller's list and leaves row creation and filling to subclasses. Taps are reported
 * through one optional listener, which is wired afresh on every bind.
 */
package com.belroVio.libs.base.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: subclasses make the row (getViewHolder) and fill it
 * (onBindView). A tap on a row goes to the OnItemClickListener with the row's position.
 */
public abstract class BaseRecyclerviewAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    /**
     * Never null after construction. This is the caller's own list, not a copy, so changes made to
     * it show only after a notify call.
     */
    protected List<T> mList;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void OnRecyclerItemClick(View view, int position);
    }

    /**
     * A null list becomes an empty ArrayList, so getItemCount returns 0 instead of throwing.
     */
    public BaseRecyclerviewAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list == null ? new ArrayList<T>() : list;
    }

    public List<T> getList() {
        return mList;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    protected abstract ViewHolder getViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindView(ViewHolder holder, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        onBindView(holder, position);
        // The tap reads the holder's current adapter position rather than the bound position.
        // After inserts or removes without a rebind it still reports the right row, and it drops
        // taps while the row is being removed (NO_POSITION).
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.OnRecyclerItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
