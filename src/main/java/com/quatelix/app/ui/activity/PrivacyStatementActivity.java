/*
 * Shows one of two text resources, chosen by the "type" string extra on the launching intent. The
 * value "1" selects the user agreement title and text. Any other value, including a missing extra,
 * selects the privacy statement. Views are bound in onCreate before afterCreate fills them.
 */
package com.quatelix.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belroVio.libs.base.ui.BaseActivity;
import com.quatelix.app.R;

public class PrivacyStatementActivity extends BaseActivity {

    @BindView(R.id.fm_text)
    TextView fmText;
    @BindView(R.id.privacy_statement)
    TextView privacyStatement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_statement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void afterCreate() {
        // getStringExtra returns null when the extra is absent, and "1".equals(null) is false, so
        // a missing type falls through to the else branch.
        String type =getIntent().getStringExtra("type");
        if("1".equals(type)){
            fmText.setText("用户协议");
            // The body text is read from string resources, while the title is a literal string.
            privacyStatement.setText(getString(R.string.privacy_statement_context_yhxy));
        }else{
            fmText.setText("隐私声明");
            privacyStatement.setText(getString(R.string.privacy_statement_context_yszc));
        }
    }
}
