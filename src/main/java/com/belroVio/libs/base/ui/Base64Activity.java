/*
 * Loads text from the asset flyAdListDe into an input field. Each button tap runs that text
 * through CopyContent's encrypt or decrypt with a fixed key string, shows the result in a second
 * field and copies it to the clipboard. onCreate must set the layout before initUI, because both
 * fields are looked up by id in that layout.
 */
package com.belroVio.libs.base.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.belroVio.libs.net.MyAdUtils.bean.CopyContent;
import com.belroVio.libs.utils.BaseStringUtils;
import com.belroVio.libs.utils.FileUtils;
import com.belroVio.libs.utils.ToastUtils;
import com.lib.cooby.R;

public class Base64Activity extends Activity {

    /**
     * etAd holds the text to process and etAdBase shows the result; both stay null until initUI
     * runs.
     */
    private EditText etAd, etAdBase;

    /**
     * 复制
     */
    private void copy(String content) {
        // Any failure, including a null clipboard service, is caught and only printed, so a failed
        // copy never interrupts the button handlers.
        try {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); //获取系统剪贴板
            ClipData clipData = ClipData.newPlainText("Label", content);
            // 把数据集设置（复制）到剪贴板
            clipboardManager.setPrimaryClip(clipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initUI() {
        etAd = findViewById(R.id.et_ad);
        etAdBase = findViewById(R.id.et_ad_base);
        String basics = FileUtils.readFileFromAssets(this,"flyAdListDe");
        etAd.setText(basics);
    }

    /**
     * Has the public void(View) shape that a layout onClick attribute requires. The input is
     * trimmed first. A result that BaseStringUtils.isEmpty reports as empty counts as failure,
     * which clears the output field and skips the copy.
     */
    public void btnDecrypt(View view) {
        String s = etAd.getText().toString().trim();
        String result = CopyContent.decrypt(s, "YOUR_ENCRYPTION_KEY");
        if (BaseStringUtils.isEmpty(result)) {
            ToastUtils.showToast(this, "解密失败");
            etAdBase.setText("");
        } else {
            ToastUtils.showToast(this, "解密成功");
            etAdBase.setText(result);
            copy(result);
        }
    }

    /**
     * Same flow as btnDecrypt, except that it calls encrypt with the same key string.
     */
    public void btnEncrypt(View view) {
        String s = etAd.getText().toString().trim();
        String result = CopyContent.encrypt(s, "YOUR_ENCRYPTION_KEY");
        if (BaseStringUtils.isEmpty(result)) {
            ToastUtils.showToast(this, "加密失败");
            etAdBase.setText("");
        } else {
            ToastUtils.showToast(this, "加密成功");
            etAdBase.setText(result);
            copy(result);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base64);
        initUI();
    }
}
