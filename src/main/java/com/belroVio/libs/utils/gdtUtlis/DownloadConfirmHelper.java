/*
 * Supplies one shared DownloadConfirmListener: when a GDT ad asks before downloading an app, it
 * shows a dialog and answers the SDK's callback with onConfirm or onCancel. USE_CUSTOM_DIALOG is a
 * public flag that callers read; the listener itself never checks it.
 */
package com.belroVio.libs.utils.gdtUtlis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Optional own confirm dialog before a GDT ad starts an app download. Used only while
 * USE_CUSTOM_DIALOG is true.
 */
public class DownloadConfirmHelper {

    /**
     * Public and non-final, so any caller can switch it at runtime; it is false by default.
     */
    public static boolean USE_CUSTOM_DIALOG = false;

    /**
     * A single stateless instance serves every request, because each call builds its own dialog
     * around the callBack it was given.
     */
    public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, int scenes, String infoUrl, final DownloadConfirmCallBack callBack) {
            // A missing or finishing activity can't host a dialog, so the download is cancelled at
            // once rather than left with no answer.
            if (activity == null || activity.isFinishing()) {
                if (callBack != null) {
                    callBack.onCancel();
                }
                return;
            }
            // The dialog is not cancelable, so the back key can't close it without an answer; each
            // button sends exactly one of onConfirm or onCancel.
            new AlertDialog.Builder(activity)
                    .setTitle("下载确认")
                    .setMessage("确定下载该应用吗？")
                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The SDK may pass a null callback, so both buttons check before
                            // answering.
                            if (callBack != null) {
                                callBack.onConfirm();
                            }
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callBack != null) {
                                callBack.onCancel();
                            }
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
    };
}
