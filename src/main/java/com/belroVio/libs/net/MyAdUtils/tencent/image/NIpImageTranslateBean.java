/*
 * Holder that an image or speech translation reply is parsed into through its setters; the
 * translated pair sits in the nested data object.
 */
package com.belroVio.libs.net.MyAdUtils.tencent.image;

/**
 * Reply of the image and speech translations: {ret, msg, data{source_text, target_text}}.
 */
public class NIpImageTranslateBean {
    /**
     * Takes 0 when the reply lacks a ret key, since an int field cannot be null.
     */
    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Same shape as NlpTexttranslateBean.DataBean but a distinct type, so one cannot be passed
     * where the other is expected.
     */
    public static class DataBean {
        private String source_text;
        private String target_text;

        public String getSource_text() {
            return source_text;
        }

        public void setSource_text(String source_text) {
            this.source_text = source_text;
        }

        public String getTarget_text() {
            return target_text;
        }

        public void setTarget_text(String target_text) {
            this.target_text = target_text;
        }
    }
}
