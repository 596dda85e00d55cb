/*
 * Receives an image translation's parsed reply, or an error code with message.
 */
package com.belroVio.libs.net.MyAdUtils.tencent.image;

public interface NlpImageIListener {
    void onResult(NIpImageTranslateBean bean);

    void onError(String code, String msg);
}
