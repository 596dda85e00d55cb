package com.belroVio.libs.bean;

/**
 * A language the ShowAPI translation accepts: its code and its shown name.
 */
public class LanguageSelectBean {
    private String code;
    private String name;

    public LanguageSelectBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
