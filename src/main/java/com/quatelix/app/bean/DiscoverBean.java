package com.quatelix.app.bean;

import java.io.Serializable;

/**
 * One Discover item: the tab it belongs to (1 to 4), a coloured tag name ("#RRGGBB"), a title
 * and its text. Serializable because it travels to ActivityDiscoverDetail as an intent extra.
 */
public class DiscoverBean implements Serializable {
    private int tab;
    private String name;
    private String nameColor;
    private String title;
    private String content;

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameColor() {
        return nameColor;
    }

    public void setNameColor(String nameColor) {
        this.nameColor = nameColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
