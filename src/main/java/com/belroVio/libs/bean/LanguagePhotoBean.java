/*
 * Data holder for a reply nested five levels deep. An envelope with int fee and code fields wraps
 * a body of remark and ret_code strings, whose Response holds RequestId, Target, Source and
 * SessionUuid strings and an ImageRecord. That ImageRecord's list pairs SourceText with TargetText
 * and four int values X, Y, W and H. Nothing here computes; readers walk getShowapi_res_body(),
 * getResponse(), getImageRecord(), getValue() and then each list entry, and any step can be null
 * if never set.
 */
package com.belroVio.libs.bean;

import java.util.List;

public class LanguagePhotoBean {

    /**
     * An int here, not a String as in ConstellationBean, and the same holds for showapi_res_code.
     * An unset value reads 0, so a 0 can't be told apart from a field that was never filled.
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

        /**
         * The parameter has the same name as the field, so this.Response is what reaches the
         * field. Without this. the assignment would set the parameter to itself and leave the
         * field null.
         */
        public void setResponse(ResponseBean Response) {
            this.Response = Response;
        }

        public void setRet_code(String ret_code) {
            this.ret_code = ret_code;
        }

        /**
         * Unlike the ResponseBean in LanguageTextBean, it has no TargetText of its own: text
         * results sit per entry inside ImageRecord. SessionUuid appears only in this class.
         */
        public static class ResponseBean {

            private String RequestId;
            private String Target;
            private String Source;
            private ImageRecordBean ImageRecord;
            private String SessionUuid;

            public ImageRecordBean getImageRecord() {
                return ImageRecord;
            }

            public String getRequestId() {
                return RequestId;
            }

            public String getSessionUuid() {
                return SessionUuid;
            }

            public String getSource() {
                return Source;
            }

            public String getTarget() {
                return Target;
            }

            public void setImageRecord(ImageRecordBean ImageRecord) {
                this.ImageRecord = ImageRecord;
            }

            public void setRequestId(String RequestId) {
                this.RequestId = RequestId;
            }

            public void setSessionUuid(String SessionUuid) {
                this.SessionUuid = SessionUuid;
            }

            public void setSource(String Source) {
                this.Source = Source;
            }

            public void setTarget(String Target) {
                this.Target = Target;
            }

            public static class ImageRecordBean {
                /**
                 * Null until setValue runs, so iterating getValue() without a check throws
                 * NullPointerException on a bean whose list was never set.
                 */
                private List<ValueBean> Value;

                /**
                 * Returns this list itself, not a copy; adding to or clearing the returned list
                 * changes the bean.
                 */
                public List<ValueBean> getValue() {
                    return Value;
                }

                /**
                 * Keeps the caller's list rather than copying it, so later changes the caller
                 * makes to that list show up here.
                 */
                public void setValue(List<ValueBean> Value) {
                    this.Value = Value;
                }

                /**
                 * One entry of the list, pairing SourceText with TargetText; the two strings are
                 * independent and either may be null.
                 */
                public static class ValueBean {

                    private String SourceText;
                    /**
                     * X, Y, W and H are primitive ints. Each one that is never set stays 0, which
                     * looks the same as a real 0.
                     */
                    private int X;
                    private String TargetText;
                    private int W;
                    private int H;
                    private int Y;

                    public int getH() {
                        return H;
                    }

                    public String getSourceText() {
                        return SourceText;
                    }

                    public String getTargetText() {
                        return TargetText;
                    }

                    public int getW() {
                        return W;
                    }

                    public int getX() {
                        return X;
                    }

                    public int getY() {
                        return Y;
                    }

                    public void setH(int H) {
                        this.H = H;
                    }

                    public void setSourceText(String SourceText) {
                        this.SourceText = SourceText;
                    }

                    public void setTargetText(String TargetText) {
                        this.TargetText = TargetText;
                    }

                    public void setW(int W) {
                        this.W = W;
                    }

                    public void setX(int X) {
                        this.X = X;
                    }

                    public void setY(int Y) {
                        this.Y = Y;
                    }
                }
            }
        }
    }
}
