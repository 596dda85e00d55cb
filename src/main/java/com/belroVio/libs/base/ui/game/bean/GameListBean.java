/*
 * Plain data holder for one game list entry: five string fields with getters and setters, read by
 * GameListAdapter when it binds a row.
 */
package com.belroVio.libs.base.ui.game.bean;

/**
 * Every field starts as null until its setter runs, and the adapter passes the values straight to
 * text views, Glide and WebActivity without checks.
 */
public class GameListBean {

    private String aap_name;
    private String app_introduction;
    private String game_logo;
    private String game_url;
    private String agreement;

    public String getAap_name() {
        return aap_name;
    }

    public void setAap_name(String aap_name) {
        this.aap_name = aap_name;
    }

    public String getApp_introduction() {
        return app_introduction;
    }

    public void setApp_introduction(String app_introduction) {
        this.app_introduction = app_introduction;
    }

    public String getGame_logo() {
        return game_logo;
    }

    public void setGame_logo(String game_logo) {
        this.game_logo = game_logo;
    }

    public String getGame_url() {
        return game_url;
    }

    public void setGame_url(String game_url) {
        this.game_url = game_url;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }
}
