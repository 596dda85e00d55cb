/*
 * Holds a voice-translation reply. The outer code and error sit at the top, and the translated
 * texts sit two levels down in Response. Until they are set, every object and string field reads
 * null and the int code reads 0, so each level needs a null check.
 */
package com.belroVio.libs.bean;

/**
 * ShowAPI voice-translation reply (2546-2): {showapi_res_code, showapi_res_error,
 * showapi_res_body{ret_code, Response{SessionUuid, Source, Target, SourceText, TargetText}}}.
 */
public class LanguageVoiceBean {
    private int showapi_res_code;
    private String showapi_res_error;
    /**
     * Null until set. Check it before calling getResponse.
     */
    private ShowapiResBodyBean showapi_res_body;

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public void setShowapi_res_code(int showapi_res_code) {
        this.showapi_res_code = showapi_res_code;
    }

    public String getShowapi_res_error() {
        return showapi_res_error;
    }

    public void setShowapi_res_error(String showapi_res_error) {
        this.showapi_res_error = showapi_res_error;
    }

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public void setShowapi_res_body(ShowapiResBodyBean showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }

    public static class ShowapiResBodyBean {
        /**
         * A String here, unlike the int ret_code of the other reply beans. Compare it as text.
         */
        private String ret_code;
        /**
         * The capitalised field names (Response, Source and the rest) keep the reply's key
         * spelling. Their getters and setters follow the same spelling.
         */
        private ResponseBean Response;

        public String getRet_code() {
            return ret_code;
        }

        public void setRet_code(String ret_code) {
            this.ret_code = ret_code;
        }

        public ResponseBean getResponse() {
            return Response;
        }

        public void setResponse(ResponseBean Response) {
            this.Response = Response;
        }

        /**
         * Source and Target are language codes, as listed by LanguageSelectBean. SourceText is
         * what was recognised, and TargetText is its translation.
         */
        public static class ResponseBean {
            private String SessionUuid;
            private String Source;
            private String Target;
            private String SourceText;
            private String TargetText;

            public String getSessionUuid() {
                return SessionUuid;
            }

            public void setSessionUuid(String SessionUuid) {
                this.SessionUuid = SessionUuid;
            }

            public String getSource() {
                return Source;
            }

            public void setSource(String Source) {
                this.Source = Source;
            }

            public String getTarget() {
                return Target;
            }

            public void setTarget(String Target) {
                this.Target = Target;
            }

            public String getSourceText() {
                return SourceText;
            }

            public void setSourceText(String SourceText) {
                this.SourceText = SourceText;
            }

            public String getTargetText() {
                return TargetText;
            }

            public void setTargetText(String TargetText) {
                this.TargetText = TargetText;
            }
        }
    }
}
