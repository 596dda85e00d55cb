/*
 * Holds one randomly chosen ad record as plain String fields, with one getter and one setter per
 * field and no logic between them. Because it implements Serializable, a whole instance can be
 * passed inside an Intent or Bundle or written with Java serialization. Every field is text, so
 * numbers, flags and times stay unparsed until a caller converts them. The constants are string
 * codes for callers to compare against, but nothing in the class checks a field against them.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

import java.io.Serializable;

/**
 * 类说明:  随机广告信息
 */

public class AdRandomInfoBean implements Serializable {

    /**
     * Three ad type codes; no setter checks its argument against these, so type can hold any
     * string, including null.
     */
    public static final String AD_TYPE_1 = "1";
    public static final String AD_TYPE_2 = "2";
    public static final String AD_TYPE_3 = "3";
    /**
     * Second set of codes with the same three values as the AD_TYPE constants, so
     * TYPE_1.equals(AD_TYPE_1) is true and either set gives the same comparison result.
     */
    public static final String TYPE_1 = "1";
    public static final String TYPE_2 = "2";
    public static final String TYPE_3 = "3";

    /**
     * Names keep their underscore spelling in both fields and accessors, so renaming one changes
     * the property name that a bean-style mapper sees.
     */
    private String ad_id;
    private String type;

    private String link_url;
    /**
     * image_url and img_url are separate fields with separate accessors; setting one leaves the
     * other null.
     */
    private String image_url;
    private String app_name;
    /**
     * package_size, click_num and pop_num are stored as text, so a caller doing arithmetic must
     * parse them and handle null or non-numeric values itself.
     */
    private String package_size;
    private String click_num;
    private String apk_url;
    private String title;
    private String content;
    private String img_url;
    private String create_time;
    /**
     * is_show is a String, not a boolean, so a check needs equals against an expected value plus a
     * null test.
     */
    private String is_show;
    private String pop_num;
    private String position;

    /**
     * Each getter returns null until its matching setter has been called.
     */
    public String getAd_id() {
        return ad_id;
    }
    public String getApk_url() {
        return apk_url;
    }
    public String getApp_name() {
        return app_name;
    }
    public String getClick_num() {
        return click_num;
    }
    public String getContent() {
        return content;
    }
    public String getCreate_time() {
        return create_time;
    }
    public String getImage_url() {
        return image_url;
    }
    public String getImg_url() {
        return img_url;
    }
    public String getIs_show() {
        return is_show;
    }
    public String getLink_url() {
        return link_url;
    }
    public String getPackage_size() {
        return package_size;
    }
    public String getPop_num() {
        return pop_num;
    }
    public String getPosition() {
        return position;
    }
    public String getTitle() {
        return title;
    }
    public String getType() {
        return type;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }
    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }
    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }
    public void setClick_num(String click_num) {
        this.click_num = click_num;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }
    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }
    public void setPackage_size(String package_size) {
        this.package_size = package_size;
    }
    public void setPop_num(String pop_num) {
        this.pop_num = pop_num;
    }
    public void setPosition(String position) {
        this.position = position;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setType(String type) {
        this.type = type;
    }
}
