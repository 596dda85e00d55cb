// Stand-in for the GDT ad SDK's DownloadConfirmListener (com.qq.e.comm.compliance): asked before an
// ad starts an app download (placeholder ads never do).
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scenes, String infoUrl, DownloadConfirmCallBack callBack);
}
