/*
 * Plain holder for one game row: an image name, a number and an isShow flag, which the list
 * adapter reads to show or hide the row's container.
 */
package com.belroVio.libs.base.ui.jylxl.bean;

public class GameSelectBean {
    private String game_img_name;
    private int num;
    private boolean isShow ;

    public String getGame_img_name() {
        return game_img_name;
    }

    public int getNum() {
        return num;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setGame_img_name(String game_img_name) {
        this.game_img_name = game_img_name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
