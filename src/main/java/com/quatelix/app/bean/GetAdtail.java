/*
 * Serializable record for one ad entry, holding its id, icon, URL, package, name, remark, an
 * integer method and a checked flag. The data fields are plain accessors; only the checked flag is
 * meant to change during display.
 */
package com.quatelix.app.bean;

import java.io.Serializable;

public class GetAdtail implements Serializable{

    private String adID;
    private String icon;
    private String url;
    private String packageName;
    private String name;
    private String remark;
    /**
     * method is a raw int with no defined codes here, so it defaults to 0 when never set.
     */
    private int method;
    /**
     * Starts false; the accessor pair isChecked/setChecked makes the bean property "checked".
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getAdID() {
        return adID;
    }

    public String getIcon() {
        return icon;
    }

    public int getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

    public void setAdID(String adID) {
        this.adID = adID;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
