/*
 * Holds three strings, under qs, gdt and csj, the same group names VersionAdSwitchBean uses;
 * VersionDataBean carries it as ad_kind_list.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

public class VersionDataAdKindListBean {
    private String qs;
    private String gdt;
    private String csj;

    public String getCsj() {
        return csj;
    }

    public String getGdt() {
        return gdt;
    }

    public String getQs() {
        return qs;
    }

    public void setCsj(String csj) {
        this.csj = csj;
    }

    public void setGdt(String gdt) {
        this.gdt = gdt;
    }

    public void setQs(String qs) {
        this.qs = qs;
    }
}
