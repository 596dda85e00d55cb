/*
 * Gets a text translation's reply with languages and text, or an error.
 */
package com.belroVio.libs.net.MyAdUtils.tencent.text;

public interface NlpTextIListener {
    void onResult(NlpTexttranslateBean bean, String source, String target, String text);

    void onError(String code, String msg);
}
