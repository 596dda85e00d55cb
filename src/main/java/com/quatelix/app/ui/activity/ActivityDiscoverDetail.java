/*
 * Reads a DiscoverBean from the launching intent and fills in the title, the coloured tag name and
 * the content. The back arrow closes the screen, and so does a missing extra.
 */
package com.quatelix.app.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BaseActivity;
import com.quatelix.app.R;
import com.quatelix.app.bean.DiscoverBean;

/**
 * Shows one Discover item, passed as the Serializable extra "DiscoverBean".
 */
public class ActivityDiscoverDetail extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discover_detail;
    }

    @Override
    protected void afterCreate() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no bean under this key, the screen finishes at once instead of showing empty
        // fields.
        DiscoverBean bean = (DiscoverBean) getIntent().getSerializableExtra("DiscoverBean");
        if (bean == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getTitle());
        TextView tvName = findViewById(R.id.tv_name);
        tvName.setText(bean.getName());
        // Color.parseColor throws on a null or malformed string such as "#12"; the catch keeps the
        // default text colour instead of crashing.
        try {
            tvName.setTextColor(Color.parseColor(bean.getNameColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_content)).setText(bean.getContent());
    }
}
