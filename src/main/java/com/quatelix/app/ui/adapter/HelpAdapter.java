/*
 * Binds help entries to rows that hold a title, a body text and an arrow, and shows the body only
 * when the entry's isClick flag is set. The expanded state lives on each HelpBean, so a row only
 * reflects a change to that flag when it is bound again.
 */
package com.quatelix.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belroVio.libs.base.ui.adapters.BaseRecyclerviewAdapter;
import com.belroVio.libs.base.ui.adapters.ViewHolder;
import com.quatelix.app.R;
import com.quatelix.app.bean.HelpBean;

import java.util.List;

public class HelpAdapter extends BaseRecyclerviewAdapter<HelpBean> {

    public HelpAdapter(Context context, List<HelpBean> mlist) {
        super(context, mlist);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, so ids shift whenever entries are inserted,
        // removed or reordered.
        return position;
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_help_list, parent, false));
    }

    @Override
    protected void onBindView(ViewHolder holder, int position) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);

        ImageView imNext = (ImageView) holder.getView(R.id.im_next);
        final HelpBean bean = getList().get(position);

        tvTitle.setText(bean.getTitle());
        tvContent.setText(bean.getContent());

        // 展开时显示内容与向上箭头，收起时隐藏内容
        if (bean.isClick()) {
            tvContent.setVisibility(View.VISIBLE);
            imNext.setImageResource(R.drawable.up_arrow);
        } else {
            tvContent.setVisibility(View.GONE);
            imNext.setImageResource(R.drawable.down_arrow);
        }
    }
}
