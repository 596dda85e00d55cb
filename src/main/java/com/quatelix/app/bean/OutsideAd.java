/*
 * Groups a list of GetAdtail entries with an integer count named times.
 */
package com.quatelix.app.bean;

import java.util.List;

public class OutsideAd {

    private int times;
    private List<GetAdtail> datalist;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public List<GetAdtail> getDatalist() {
        return datalist;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getDatalist.
     */
    public void setDatalist(List<GetAdtail> datalist) {
        this.datalist = datalist;
    }
}
