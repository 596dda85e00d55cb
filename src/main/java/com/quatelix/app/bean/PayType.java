/*
 * Serializable record for one payment option, with its type, amount and remark as text and a
 * selection flag.
 */
package com.quatelix.app.bean;

import java.io.Serializable;

public class PayType implements Serializable{

    private String type;
    /**
     * money is text, so a caller must parse it before doing arithmetic.
     */
    private String money;
    private String remark;
    /**
     * Starts false; the accessor pair isSelect/setSelect makes the bean property "select".
     */
    private boolean isSelect;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
