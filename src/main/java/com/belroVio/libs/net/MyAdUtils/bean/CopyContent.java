package com.belroVio.libs.net.MyAdUtils.bean;

/**
 * Holds APPID (the app id the statistics rule in StaticPopPresenter compares with
 * Constants.APPID) and the encrypt/decrypt entry points Base64Activity calls. The cipher of the
 * hidden ad-list asset is not part of this project, so both return null ("failed").
 */
public class CopyContent {
    public static String APPID = "";

    public static String encrypt(String content, String key) {
        return null;
    }

    public static String decrypt(String content, String key) {
        return null;
    }
}
