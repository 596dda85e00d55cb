/*
 * Lists APK files in item_uninstall_tip rows, showing the app icon and name parsed from each file.
 */
package com.quatelix.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belroVio.libs.base.ui.adapters.BaseRecyclerviewAdapter;
import com.belroVio.libs.base.ui.adapters.ViewHolder;
import com.quatelix.app.R;
import com.quatelix.app.bean.AppInfo;
import com.quatelix.app.utils.ApkParser;

import java.io.File;
import java.util.List;

public class UninstallTipAdapter extends BaseRecyclerviewAdapter<File> {


    public UninstallTipAdapter(Context context, List<File> mlist) {
        super(context, mlist);
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_uninstall_tip, parent, false));
    }

    @Override
    protected void onBindView(ViewHolder holder, int position) {


        // The APK is parsed again on every bind, with nothing cached, so a row that scrolls back
        // into view parses its file a second time during binding.
        AppInfo bean = ApkParser.getAppInfo(mList.get(position).getAbsolutePath(), mContext);


        ImageView img = (ImageView) holder.getView(R.id.im_logo);
        // Both the icon and the name come from the parsed AppInfo; the file name itself is never
        // shown.
        img.setImageDrawable(bean.getIcon());
        TextView tvTitle = (TextView) holder.getView(R.id.tv_name);
        tvTitle.setText(bean.getName());

    }


}
