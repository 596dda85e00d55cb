/*
 * Shows a web page in a WebView: a static builder packs a URL, a title and content, or a title and
 * URL into an intent, and afterCreate reads them back. A non-empty URL is loaded through
 * RxApp.url; otherwise non-null content is rendered as HTML. Back steps through the page history
 * before leaving the screen.
 */
package com.belroVio.libs.net.MyAdUtils.UI;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.net.RxApp;
import com.lib.cooby.R;

/**
 * Web page screen: opens a link (agreements, privacy policies, house ads of type 1), or shows a
 * title and a text/HTML content (house ads of type 3). Links go through the host setting.
 */
public class WebActivity extends BaseActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

    private WebView webView;

    /**
     * Each builder writes extras under the keys that afterCreate reads, so the keys and the
     * builders must change together.
     */
    public static void newIntent(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        start(context, intent);
    }

    public static void newIntent(Context context, String title, String content) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        start(context, intent);
    }

    /**
     * Only the parameter order separates this from the (title, content) overload: with context
     * last, the second string is taken as a URL.
     */
    public static void newIntent(String title, String url, Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        start(context, intent);
    }

    /**
     * A context that is not an activity, such as the application, needs FLAG_ACTIVITY_NEW_TASK to
     * start an activity.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void afterCreate() {
        TextView tvTitle = findViewById(R.id.tv_web_title);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String url = getIntent().getStringExtra(EXTRA_URL);
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // The URL wins: when both are set the content is ignored, and when neither is set the page
        // stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(RxApp.url(url));
        } else if (content != null) {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
