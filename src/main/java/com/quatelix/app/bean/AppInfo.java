/*
 * Describes one installed app: its icon, label, package, version, two install flags and an integer
 * type. It is filled either through the six-argument constructor or through setters after the
 * empty constructor.
 */
package com.quatelix.app.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * 类说明:  获取安装的APP信息
 */

public class AppInfo implements Serializable {

    private Drawable icon;//应用图标
    private String name;//应用名称
    private String packagName;//应用包名
    private String versionName;//版本号
    private boolean isSD;//是否安装在SD卡
    private boolean isUser;//是否是用户软件
    /**
     * appType is not set by either constructor, so it stays 0 until setAppType is called.
     */
    private int appType;
    /**
     * Leaves the strings and icon null, both flags false and appType 0.
     */
    public AppInfo(){

    }
    /**
     * The argument order (name, then icon) differs from the field order, so positional calls must
     * follow this signature.
     */
    public AppInfo(String name, Drawable icon, String packagName, String versionName, boolean isSD, boolean isUser) {
        this.name = name;
        this.icon = icon;
        this.packagName = packagName;
        this.versionName = versionName;
        this.isSD = isSD;
        this.isUser = isUser;
    }

    public int getAppType() {
        return appType;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPackagName() {
        return packagName;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isSD() {
        return isSD;
    }

    public boolean isUser() {
        return isUser;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackagName(String packagName) {
        this.packagName = packagName;
    }

    /**
     * Bean-style naming gives isSD/setSD and isUser/setUser, so the property names are "SD" and
     * "user", not the field names.
     */
    public void setSD(boolean SD) {
        isSD = SD;
    }

    public void setUser(boolean user) {
        isUser = user;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
