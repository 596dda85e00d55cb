/*
 * Data holder for a reply with the same envelope and body layout as LanguagePhotoBean, except that
 * its ResponseBean ends in a single TargetText string instead of a list of entries. Readers go
 * getShowapi_res_body(), getResponse(), getTargetText(), and any step may return null if that part
 * was never set.
 */
package com.belroVio.libs.bean;

public class LanguageTextBean {

    /**
     * As in LanguagePhotoBean, the fee count and result code are ints and read 0 when unset. The
     * nested classes are separate types from the photo bean's, so one can't be passed where the
     * other is expected.
     */
    private int showapi_fee_num;
    private ShowapiResBodyBean showapi_res_body;
    private int showapi_res_code;
    private String showapi_res_error;
    private String showapi_res_id;

    public int getShowapi_fee_num() {
        return showapi_fee_num;
    }

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public String getShowapi_res_error() {
        return showapi_res_error;
    }

    public String getShowapi_res_id() {
        return showapi_res_id;
    }

    public void setShowapi_fee_num(int showapi_fee_num) {
        this.showapi_fee_num = showapi_fee_num;
    }

    public void setShowapi_res_body(ShowapiResBodyBean showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }

    public void setShowapi_res_code(int showapi_res_code) {
        this.showapi_res_code = showapi_res_code;
    }

    public void setShowapi_res_error(String showapi_res_error) {
        this.showapi_res_error = showapi_res_error;
    }

    public void setShowapi_res_id(String showapi_res_id) {
        this.showapi_res_id = showapi_res_id;
    }

    public static class ShowapiResBodyBean {

        private String remark;
        private ResponseBean Response;
        private String ret_code;

        public String getRemark() {
            return remark;
        }

        public ResponseBean getResponse() {
            return Response;
        }

        public String getRet_code() {
            return ret_code;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setResponse(ResponseBean Response) {
            this.Response = Response;
        }

        public void setRet_code(String ret_code) {
            this.ret_code = ret_code;
        }

        /**
         * Holds RequestId, Target, Source and TargetText, with no SessionUuid or ImageRecord. Code
         * shared with the photo reply can use only the first three fields.
         */
        public static class ResponseBean {

            private String RequestId;
            private String Target;
            private String Source;
            private String TargetText;

            public String getRequestId() {
                return RequestId;
            }

            public String getSource() {
                return Source;
            }

            public String getTarget() {
                return Target;
            }

            public String getTargetText() {
                return TargetText;
            }

            public void setRequestId(String RequestId) {
                this.RequestId = RequestId;
            }

            public void setSource(String Source) {
                this.Source = Source;
            }

            public void setTarget(String Target) {
                this.Target = Target;
            }

            public void setTargetText(String TargetText) {
                // The parameter name matches the field, so the this. qualifier is what makes the
                // value land in the field instead of on the parameter.
                this.TargetText = TargetText;
            }
        }
    }
}
