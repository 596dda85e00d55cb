/*
 * Model that a JSON array of agreement links is parsed into; each entry pairs a title and a link
 * with the app id and kind it belongs to.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

import java.util.List;

/**
 * Agreement links: the list lives in assets/agreement.json (and Agreement/getlink) as an array of
 * DataBean.
 */
public class GetLinkBean {
    /**
     * Stays null when the JSON has no data key, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * type 1 = user/service agreement, type 2 = privacy policy / auto-renew agreement.
     */
    public static class DataBean {
        /**
         * Field and accessor names mirror the snake_case JSON keys; renaming them stops those keys
         * from being filled.
         */
        private String app_application_id;
        private int type;
        private String link_url;
        private String title;

        public String getApp_application_id() {
            return app_application_id;
        }

        public void setApp_application_id(String app_application_id) {
            this.app_application_id = app_application_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
