package com.belroVio.libs.net.MyAdUtils.tencent.bean;

/**
 * A language in the picker: its shown name and its code.
 */
public class LanguageBean {
    private String name;
    private String code;

    public LanguageBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }
}
