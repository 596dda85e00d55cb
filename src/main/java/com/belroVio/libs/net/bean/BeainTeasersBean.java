/*
 * Holder for a brain-teaser service reply: a status code and error text, and a body whose
 * question-answer items arrive in one of two lists depending on the endpoint called.
 */
package com.belroVio.libs.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * ShowAPI brain-teaser reply. 1618-3 (BrainTeasersUtils) fills showapi_res_body.list, 1618-2
 * (the paged list) fills showapi_res_body.contentlist.
 */
public class BeainTeasersBean {
    /**
     * Takes 0 when the reply omits it, since an int field cannot be null.
     */
    private int showapi_res_code;
    private String showapi_res_error;
    /**
     * Null when the reply has no body, so callers must check it before reading either list.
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
        private int ret_code;
        /**
         * Only one of list and contentlist is filled per reply; the other stays null, so readers
         * must pick the list by endpoint.
         */
        private List<ContentlistBean> list;
        private List<ContentlistBean> contentlist;

        public int getRet_code() {
            return ret_code;
        }

        public void setRet_code(int ret_code) {
            this.ret_code = ret_code;
        }

        public List<ContentlistBean> getList() {
            return list;
        }

        public void setList(List<ContentlistBean> list) {
            this.list = list;
        }

        public List<ContentlistBean> getContentlist() {
            return contentlist;
        }

        public void setContentlist(List<ContentlistBean> contentlist) {
            this.contentlist = contentlist;
        }

        /**
         * Serializable, so a single item can be put into an Intent or Bundle; the enclosing beans
         * are not Serializable.
         */
        public static class ContentlistBean implements Serializable {
            private String question;
            private String answer;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }
        }
    }
}
