/*
 * Shows the about screen and fills the version line with the start_version string, a space, and
 * the installed versionName.
 */
package com.quatelix.app.ui.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BaseActivity;
import com.quatelix.app.R;

/**
 * 关于我们: app name, version and a short description.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void afterCreate() {
        StatusBarLightMode(this, R.color.bg_main);
        TextView tvVersion = findViewById(R.id.tv_about_version);
        // If the package lookup throws NameNotFoundException, the trace is printed and the version
        // line keeps the layout's text.
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvVersion.setText(getString(R.string.start_version) + " " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
