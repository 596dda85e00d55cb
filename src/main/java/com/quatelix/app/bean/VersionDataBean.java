/*
 * Holds one version record: its identity and download fields, several integer status fields and
 * many String switches, plus a nested VersionDataAdKindListBean. The switches are plain text, and
 * OPEN_AD and CLOSE_AD give the "1" and "0" values a caller compares them against. Only
 * getLeft_shang adds behavior: it reads through to appreciate_switch instead of holding a field of
 * its own.
 */
package com.quatelix.app.bean;

public class VersionDataBean {
    /**
     * Compare switch fields with OPEN_AD.equals(field) so that a null switch counts as not open
     * and does not throw.
     */
    public final static String OPEN_AD = "1";
    public final static String CLOSE_AD = "0";

    /**
     * int fields default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int id;
    private String version_code;
    private String version_name;
    private int os;
    private String update_content;
    private String download_url;
    private int app_market;
    private String app_application_id;
    /**
     * package_size is an int here, while AdRandomInfoBean keeps its package_size as a String.
     */
    private int package_size;
    private int forced_update;
    private String create_time;
    private int is_deleted;
    private int is_new;
    private int shelves;
    /**
     * Every switch from here to ad_table_on is a String and null until set, so a null switch
     * equals neither OPEN_AD nor CLOSE_AD.
     */
    private String ad_switch;
    private String game_switch;
    private String appreciate_switch;
    private String ad_hp_on;
    private String ad_zgn_on;
    private String ad_gn2_on;
    private String ad_gn3_on;
    private String ad_tc_on;
    /**
     * Its accessor pair is getAd_center_no/setAd_center_no, so the property keeps this spelling.
     */
    private String ad_center_no;
    private String ad_left_on;
    private String ad_cp_on;
    private String ad_jcms_on;
    private String ad_table_on;
    /**
     * Nested object that is null until setAd_kind_list runs, so callers must null-check before
     * reading csj, gdt or qs.
     */
    private VersionDataAdKindListBean ad_kind_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public int getOs() {
        return os;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public void setUpdate_content(String update_content) {
        this.update_content = update_content;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public int getApp_market() {
        return app_market;
    }

    public void setApp_market(int app_market) {
        this.app_market = app_market;
    }

    public String getApp_application_id() {
        return app_application_id;
    }

    public void setApp_application_id(String app_application_id) {
        this.app_application_id = app_application_id;
    }

    public int getPackage_size() {
        return package_size;
    }

    public void setPackage_size(int package_size) {
        this.package_size = package_size;
    }

    public int getForced_update() {
        return forced_update;
    }

    public void setForced_update(int forced_update) {
        this.forced_update = forced_update;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getShelves() {
        return shelves;
    }

    public void setShelves(int shelves) {
        this.shelves = shelves;
    }

    public String getAd_switch() {
        return ad_switch;
    }

    public void setAd_switch(String ad_switch) {
        this.ad_switch = ad_switch;
    }

    public String getGame_switch() {
        return game_switch;
    }

    public void setGame_switch(String game_switch) {
        this.game_switch = game_switch;
    }

    public String getAppreciate_switch() {
        return appreciate_switch;
    }

    public void setAppreciate_switch(String appreciate_switch) {
        this.appreciate_switch = appreciate_switch;
    }

    public String getAd_hp_on() {
        return ad_hp_on;
    }

    public void setAd_hp_on(String ad_hp_on) {
        this.ad_hp_on = ad_hp_on;
    }

    public String getAd_zgn_on() {
        return ad_zgn_on;
    }

    public void setAd_zgn_on(String ad_zgn_on) {
        this.ad_zgn_on = ad_zgn_on;
    }

    public String getAd_gn2_on() {
        return ad_gn2_on;
    }

    public void setAd_gn2_on(String ad_gn2_on) {
        this.ad_gn2_on = ad_gn2_on;
    }

    public String getAd_gn3_on() {
        return ad_gn3_on;
    }

    public void setAd_gn3_on(String ad_gn3_on) {
        this.ad_gn3_on = ad_gn3_on;
    }

    public String getAd_tc_on() {
        return ad_tc_on;
    }

    public void setAd_tc_on(String ad_tc_on) {
        this.ad_tc_on = ad_tc_on;
    }

    public String getAd_center_no() {
        return ad_center_no;
    }

    public void setAd_center_no(String ad_center_no) {
        this.ad_center_no = ad_center_no;
    }

    public String getAd_left_on() {
        return ad_left_on;
    }

    /**
     * Has no field or setter of its own and returns appreciate_switch, so
     * setAppreciate_switch("1") makes getLeft_shang() return "1"; it is independent of ad_left_on.
     */
    public String getLeft_shang(){

        return getAppreciate_switch();
    }

    public void setAd_left_on(String ad_left_on) {
        this.ad_left_on = ad_left_on;
    }

    public String getAd_cp_on() {
        return ad_cp_on;
    }

    public void setAd_cp_on(String ad_cp_on) {
        this.ad_cp_on = ad_cp_on;
    }

    public String getAd_jcms_on() {
        return ad_jcms_on;
    }

    public void setAd_jcms_on(String ad_jcms_on) {
        this.ad_jcms_on = ad_jcms_on;
    }

    public String getAd_table_on() {
        return ad_table_on;
    }

    public void setAd_table_on(String ad_table_on) {
        this.ad_table_on = ad_table_on;
    }

    public VersionDataAdKindListBean getAd_kind_list() {
        return ad_kind_list;
    }

    public void setAd_kind_list(VersionDataAdKindListBean ad_kind_list) {
        this.ad_kind_list = ad_kind_list;
    }
}
