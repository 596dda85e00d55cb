/*
 * Title and content pair for one help entry, with a click flag that the constructor sets and
 * setClick can change.
 */
package com.quatelix.app.bean;

public class HelpBean {
    private String title;
    private String content;
    private boolean isClick;

    /**
     * All three fields are required at construction; there is no empty constructor.
     */
    public HelpBean(String title, String content, boolean isClick) {
        this.title = title;
        this.content = content;
        this.isClick = isClick;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
