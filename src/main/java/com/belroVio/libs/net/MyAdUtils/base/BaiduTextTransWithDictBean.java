/*
 * Holds a response as nested beans: a numeric log_id and a ResultBean. The ResultBean keeps from
 * and to strings beside a list of TransResultBean entries, each holding a src and dst string
 * together with src_tts, dst_tts and dict strings.
 */
package com.belroVio.libs.net.MyAdUtils.base;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class and its nested ResultBean and TransResultBean all implement Serializable, so
 * an instance with a non-null result can be serialized whole.
 */
public class BaiduTextTransWithDictBean implements Serializable {

    /**
     * A long, so it reads 0 when never set.
     */
    private long log_id;
    private ResultBean result;

    public long getLog_id() {
        return log_id;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private String from;
        private String to;
        /**
         * Null until setTrans_result runs; the getter returns this same list, so edits made
         * through it change the bean.
         */
        private List<TransResultBean> trans_result;

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public List<TransResultBean> getTrans_result() {
            return trans_result;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public void setTrans_result(List<TransResultBean> trans_result) {
            this.trans_result = trans_result;
        }

        /**
         * Every field is a String and defaults to null, so readers must null-check a missing src
         * or dst.
         */
        public static class TransResultBean implements Serializable {

            private String dst;
            private String dst_tts;
            /**
             * Held as a raw String; BaiduTextTransWithDictDictBean in this package is a separate
             * type, and no code here builds it from this field.
             */
            private String dict;
            private String src;
            private String src_tts;

            public String getDst() {
                return dst;
            }

            public String getDst_tts() {
                return dst_tts;
            }

            public String getDict() {
                return dict;
            }

            public String getSrc() {
                return src;
            }

            public String getSrc_tts() {
                return src_tts;
            }

            public void setDst(String dst) {
                this.dst = dst;
            }

            public void setDst_tts(String dst_tts) {
                this.dst_tts = dst_tts;
            }

            public void setDict(String dict) {
                this.dict = dict;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public void setSrc_tts(String src_tts) {
                this.src_tts = src_tts;
            }
        }
    }
}
