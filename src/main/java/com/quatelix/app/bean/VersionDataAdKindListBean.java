/*
 * Three String fields in a nested object that is reached through VersionDataBean.getAd_kind_list.
 */
package com.quatelix.app.bean;

public class VersionDataAdKindListBean {
    /**
     * Each field stays null until its setter is called; nothing here checks values.
     */
    private String csj;
    private String gdt;
    private String qs;

    public String getCsj() {
        return csj;
    }

    public void setCsj(String csj) {
        this.csj = csj;
    }

    public String getGdt() {
        return gdt;
    }

    public void setGdt(String gdt) {
        this.gdt = gdt;
    }

    public String getQs() {
        return qs;
    }

    public void setQs(String qs) {
        this.qs = qs;
    }
}
