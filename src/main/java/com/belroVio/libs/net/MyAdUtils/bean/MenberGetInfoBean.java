/*
 * Holds one record: an end time, an int type, a sign_data string and a list of PeizhiBean entries,
 * each an int type plus six string fields. Every accessor is a plain getter or setter except
 * getM_end_time, which scales the stored value. Nothing is validated, so unset strings and the
 * list read as null and unset numbers read as 0.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

import java.util.List;

public class MenberGetInfoBean {
    /**
     * Kept exactly as passed to setM_end_time; only the getter applies the factor of 1000.
     */
    private long m_end_time;
    private int m_type;
    private String sign_data;
    private List<PeizhiBean> peizhi;

    /**
     * Multiplies on every read, so a stored 1700000000 comes back as 1700000000000. Passing that
     * result back to the setter stores the larger number, and the next read multiplies it again. A
     * stored value above Long.MAX_VALUE / 1000 wraps around in the long multiplication.
     */
    public long getM_end_time() {
        return m_end_time * 1000;
    }

    public int getM_type() {
        return m_type;
    }

    /**
     * Returns the held list itself, so changes made through it change this bean; it is null until
     * setPeizhi is called.
     */
    public List<PeizhiBean> getPeizhi() {
        return peizhi;
    }

    public String getSign_data() {
        return sign_data;
    }

    public void setM_end_time(long m_end_time) {
        this.m_end_time = m_end_time;
    }

    public void setM_type(int m_type) {
        this.m_type = m_type;
    }

    public void setPeizhi(List<PeizhiBean> peizhi) {
        this.peizhi = peizhi;
    }

    public void setSign_data(String sign_data) {
        this.sign_data = sign_data;
    }

    /**
     * Every field except type is a String, so a caller that does arithmetic with them must parse
     * them first.
     */
    public static class PeizhiBean {
        private int type;
        private String first_pay_price;
        private String cycle_day;
        private String price;
        private String get_free_day;
        private String max_pay_time;
        private String last_zengsong_day;

        public String getCycle_day() {
            return cycle_day;
        }

        public String getFirst_pay_price() {
            return first_pay_price;
        }

        public String getGet_free_day() {
            return get_free_day;
        }

        public String getLast_zengsong_day() {
            return last_zengsong_day;
        }

        public String getMax_pay_time() {
            return max_pay_time;
        }

        public String getPrice() {
            return price;
        }

        public int getType() {
            return type;
        }

        public void setCycle_day(String cycle_day) {
            this.cycle_day = cycle_day;
        }

        public void setFirst_pay_price(String first_pay_price) {
            this.first_pay_price = first_pay_price;
        }

        public void setGet_free_day(String get_free_day) {
            this.get_free_day = get_free_day;
        }

        public void setLast_zengsong_day(String last_zengsong_day) {
            this.last_zengsong_day = last_zengsong_day;
        }

        public void setMax_pay_time(String max_pay_time) {
            this.max_pay_time = max_pay_time;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
