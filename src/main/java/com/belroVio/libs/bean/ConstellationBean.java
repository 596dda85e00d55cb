/*
 * Mutable data holder for one reply. An outer envelope of five String fields wraps a
 * ShowapiResBodyBean, which holds star and ret_code strings plus one object for each of five
 * periods: day, tomorrow, week, month and year. No member computes anything: each getter returns
 * its field as last set, and every field starts null until a setter fills it. Reading goes
 * top-down (getShowapi_res_body(), then a period getter, then a field), and any step can yield
 * null when that part was never set. Every class in the tree implements Serializable, so a whole
 * reply can be written out and read back with Java serialization.
 */
package com.belroVio.libs.bean;

import java.io.Serializable;

/**
 * Top of the tree, and the only level a caller needs to hold. All five envelope fields are
 * Strings, unlike the int fee and code fields of the two language beans in this package. A code
 * check here is therefore a text comparison such as "0".equals(getShowapi_res_code()), which, with
 * the literal first, returns false instead of throwing when the field is null.
 */
public class ConstellationBean implements Serializable {

    /**
     * Held as text, not a number. Any arithmetic on it needs parsing first, and Integer.parseInt
     * throws NumberFormatException for null or for non-numeric text.
     */
    private String showapi_fee_num;
    /**
     * Only link to the period data. It stays null until setShowapi_res_body is called, and every
     * deeper read starts from it.
     */
    private ShowapiResBodyBean showapi_res_body;
    private String showapi_res_code;
    private String showapi_res_error;
    /**
     * Kept as an opaque String; nothing in the tree reads or checks it.
     */
    private String showapi_res_id;

    public String getShowapi_fee_num() {
        return showapi_fee_num;
    }

    /**
     * Returns the stored body itself, not a copy, so setters called on the returned object change
     * this bean. getShowapi_res_body().getDay() throws NullPointerException when the body was
     * never set, so check for null before chaining.
     */
    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public String getShowapi_res_code() {
        return showapi_res_code;
    }

    public String getShowapi_res_error() {
        return showapi_res_error;
    }

    public String getShowapi_res_id() {
        return showapi_res_id;
    }

    public void setShowapi_fee_num(String showapi_fee_num) {
        this.showapi_fee_num = showapi_fee_num;
    }

    /**
     * Replaces the whole body in one step; passing null detaches all five period objects together.
     */
    public void setShowapi_res_body(ShowapiResBodyBean showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }

    public void setShowapi_res_code(String showapi_res_code) {
        this.showapi_res_code = showapi_res_code;
    }

    public void setShowapi_res_error(String showapi_res_error) {
        this.showapi_res_error = showapi_res_error;
    }

    public void setShowapi_res_id(String showapi_res_id) {
        this.showapi_res_id = showapi_res_id;
    }

    /**
     * Middle layer holding the star and ret_code strings and the five period objects. Its nested
     * classes are static, so each one can be built on its own, e.g. new
     * ConstellationBean.ShowapiResBodyBean.WeekBean(), without an enclosing instance. That lets
     * code which creates objects through a no-argument constructor fill the tree level by level.
     */
    public static class ShowapiResBodyBean implements Serializable {

        /**
         * Day and tomorrow share TomorrowBean's 15 keys; month, week and year each use their own
         * class, which holds the keys only that period has.
         */
        private TomorrowBean day;
        private MonthBean month;
        /**
         * A second result code, separate from the outer showapi_res_code. The two are independent
         * fields, so a value in one says nothing about the other.
         */
        private String ret_code;
        /**
         * Plain text with no check on its content; a null here only means setStar was never
         * called.
         */
        private String star;
        private TomorrowBean tomorrow;
        /**
         * WeekBean and MonthBean share no supertype with TomorrowBean beyond Object and
         * Serializable. Code that treats periods alike has to be written once per class or go
         * through the common getter names by hand.
         */
        private WeekBean week;
        /**
         * YearBean has no star, lucky or grxz fields; its ratings are the four index strings. Code
         * written for the other periods can't be reused on it unchanged.
         */
        private YearBean year;

        /**
         * Returns the stored object directly. Until setDay runs it is null, so a read such as
         * getDay().getLucky_color() must check it first.
         */
        public TomorrowBean getDay() {
            return day;
        }

        public MonthBean getMonth() {
            return month;
        }

        public String getRet_code() {
            return ret_code;
        }

        public String getStar() {
            return star;
        }

        public TomorrowBean getTomorrow() {
            return tomorrow;
        }

        public WeekBean getWeek() {
            return week;
        }

        public YearBean getYear() {
            return year;
        }

        /**
         * Stores the reference it is given, so later changes to that object show through getDay().
         * The same instance can also be passed to setTomorrow, and then both getters return one
         * shared object, where a change made through either is seen by both.
         */
        public void setDay(TomorrowBean day) {
            this.day = day;
        }

        public void setMonth(MonthBean month) {
            this.month = month;
        }

        public void setRet_code(String ret_code) {
            this.ret_code = ret_code;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public void setTomorrow(TomorrowBean tomorrow) {
            this.tomorrow = tomorrow;
        }

        public void setWeek(WeekBean week) {
            this.week = week;
        }

        public void setYear(YearBean year) {
            this.year = year;
        }

        /**
         * Carries the same fifteen String fields as TomorrowBean, in the same order. The two are
         * still distinct classes, so an instance of one can't be assigned where the other is
         * expected. A field added to one has to be added to the other for them to keep matching.
         */
        public static class DayBean implements Serializable {

            /**
             * Every field is a String and starts null; nothing in this class converts, trims or
             * validates any of them.
             */
            private String day_notice;
            private String general_txt;
            private String grxz;
            private String love_star;
            private String love_txt;
            private String lucky_color;
            private String lucky_direction;
            private String lucky_num;
            private String lucky_time;
            private String money_star;
            private String money_txt;
            /**
             * Like love_star, money_star and work_star, this is held as text. Turning it into a
             * number is left to the reader, and parsing null or blank text throws.
             */
            private String summary_star;
            private String time;
            private String work_star;
            private String work_txt;

            public String getDay_notice() {
                return day_notice;
            }

            public String getGeneral_txt() {
                return general_txt;
            }

            public String getGrxz() {
                return grxz;
            }

            public String getLove_star() {
                return love_star;
            }

            public String getLove_txt() {
                return love_txt;
            }

            public String getLucky_color() {
                return lucky_color;
            }

            public String getLucky_direction() {
                return lucky_direction;
            }

            public String getLucky_num() {
                return lucky_num;
            }

            public String getLucky_time() {
                return lucky_time;
            }

            public String getMoney_star() {
                return money_star;
            }

            public String getMoney_txt() {
                return money_txt;
            }

            public String getSummary_star() {
                return summary_star;
            }

            /**
             * Returns the time as a String. No date type or format is enforced, so ordering two
             * period objects by time means parsing them with a format the caller knows.
             */
            public String getTime() {
                return time;
            }

            public String getWork_star() {
                return work_star;
            }

            public String getWork_txt() {
                return work_txt;
            }

            public void setDay_notice(String day_notice) {
                this.day_notice = day_notice;
            }

            public void setGeneral_txt(String general_txt) {
                this.general_txt = general_txt;
            }

            public void setGrxz(String grxz) {
                this.grxz = grxz;
            }

            public void setLove_star(String love_star) {
                this.love_star = love_star;
            }

            public void setLove_txt(String love_txt) {
                this.love_txt = love_txt;
            }

            public void setLucky_color(String lucky_color) {
                this.lucky_color = lucky_color;
            }

            public void setLucky_direction(String lucky_direction) {
                this.lucky_direction = lucky_direction;
            }

            public void setLucky_num(String lucky_num) {
                this.lucky_num = lucky_num;
            }

            public void setLucky_time(String lucky_time) {
                this.lucky_time = lucky_time;
            }

            public void setMoney_star(String money_star) {
                this.money_star = money_star;
            }

            public void setMoney_txt(String money_txt) {
                this.money_txt = money_txt;
            }

            public void setSummary_star(String summary_star) {
                this.summary_star = summary_star;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setWork_star(String work_star) {
                this.work_star = work_star;
            }

            public void setWork_txt(String work_txt) {
                this.work_txt = work_txt;
            }
        }

        /**
         * Sixteen String fields. Against TomorrowBean it lacks day_notice, lucky_color and
         * lucky_time, and adds month_advantage, month_weakness, xrxz and yfxz. The getters that
         * exist therefore differ from class to class, and a call to a missing one fails at compile
         * time rather than returning null.
         */
        public static class MonthBean implements Serializable {

            private String general_txt;
            private String grxz;
            private String love_star;
            private String love_txt;
            private String lucky_direction;
            private String lucky_num;
            private String money_star;
            private String money_txt;
            /**
             * month_advantage and month_weakness occur only in this class; no other period object
             * has a matching field.
             */
            private String month_advantage;
            private String month_weakness;
            private String summary_star;
            private String time;
            private String work_star;
            private String work_txt;
            /**
             * xrxz is shared with WeekBean, and grxz with every period class except YearBean. yfxz
             * occurs only here.
             */
            private String xrxz;
            private String yfxz;

            public String getGeneral_txt() {
                return general_txt;
            }

            public String getGrxz() {
                return grxz;
            }

            public String getLove_star() {
                return love_star;
            }

            public String getLove_txt() {
                return love_txt;
            }

            public String getLucky_direction() {
                return lucky_direction;
            }

            /**
             * Held as text, so leading zeros or separators are kept exactly as set.
             * Integer.parseInt accepts only a plain signed integer such as "7" and throws on
             * anything else.
             */
            public String getLucky_num() {
                return lucky_num;
            }

            public String getMoney_star() {
                return money_star;
            }

            public String getMoney_txt() {
                return money_txt;
            }

            public String getMonth_advantage() {
                return month_advantage;
            }

            public String getMonth_weakness() {
                return month_weakness;
            }

            public String getSummary_star() {
                return summary_star;
            }

            public String getTime() {
                return time;
            }

            public String getWork_star() {
                return work_star;
            }

            public String getWork_txt() {
                return work_txt;
            }

            public String getXrxz() {
                return xrxz;
            }

            public String getYfxz() {
                return yfxz;
            }

            public void setGeneral_txt(String general_txt) {
                this.general_txt = general_txt;
            }

            public void setGrxz(String grxz) {
                this.grxz = grxz;
            }

            public void setLove_star(String love_star) {
                this.love_star = love_star;
            }

            public void setLove_txt(String love_txt) {
                this.love_txt = love_txt;
            }

            public void setLucky_direction(String lucky_direction) {
                this.lucky_direction = lucky_direction;
            }

            public void setLucky_num(String lucky_num) {
                this.lucky_num = lucky_num;
            }

            public void setMoney_star(String money_star) {
                this.money_star = money_star;
            }

            public void setMoney_txt(String money_txt) {
                this.money_txt = money_txt;
            }

            public void setMonth_advantage(String month_advantage) {
                this.month_advantage = month_advantage;
            }

            public void setMonth_weakness(String month_weakness) {
                this.month_weakness = month_weakness;
            }

            public void setSummary_star(String summary_star) {
                this.summary_star = summary_star;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setWork_star(String work_star) {
                this.work_star = work_star;
            }

            public void setWork_txt(String work_txt) {
                this.work_txt = work_txt;
            }

            public void setXrxz(String xrxz) {
                this.xrxz = xrxz;
            }

            public void setYfxz(String yfxz) {
                this.yfxz = yfxz;
            }
        }

        /**
         * Its fifteen fields give the widest set of lucky values among the typed slots. It and
         * DayBean are the only classes holding lucky_color, lucky_direction, lucky_num and
         * lucky_time together, whereas MonthBean has two of these, WeekBean has two plus
         * lucky_day, and YearBean has none.
         */
        public static class TomorrowBean implements Serializable {

            /**
             * day_notice also exists in WeekBean and DayBean; MonthBean and YearBean have no field
             * of that name.
             */
            private String day_notice;
            private String general_txt;
            private String grxz;
            private String love_star;
            private String love_txt;
            private String lucky_color;
            private String lucky_direction;
            /**
             * Kept as a String like every other field, so a value with several numbers in it stays
             * one text. Splitting or parsing it is up to the reader.
             */
            private String lucky_num;
            private String lucky_time;
            private String money_star;
            private String money_txt;
            private String summary_star;
            private String time;
            private String work_star;
            private String work_txt;

            public String getDay_notice() {
                return day_notice;
            }

            public String getGeneral_txt() {
                return general_txt;
            }

            public String getGrxz() {
                return grxz;
            }

            public String getLove_star() {
                return love_star;
            }

            public String getLove_txt() {
                return love_txt;
            }

            public String getLucky_color() {
                return lucky_color;
            }

            public String getLucky_direction() {
                return lucky_direction;
            }

            public String getLucky_num() {
                return lucky_num;
            }

            public String getLucky_time() {
                return lucky_time;
            }

            public String getMoney_star() {
                return money_star;
            }

            public String getMoney_txt() {
                return money_txt;
            }

            public String getSummary_star() {
                return summary_star;
            }

            /**
             * Same String-typed time as the other periods. No relation between the day and
             * tomorrow times is checked here, so both slots may even hold equal values.
             */
            public String getTime() {
                return time;
            }

            public String getWork_star() {
                return work_star;
            }

            public String getWork_txt() {
                return work_txt;
            }

            public void setDay_notice(String day_notice) {
                this.day_notice = day_notice;
            }

            public void setGeneral_txt(String general_txt) {
                this.general_txt = general_txt;
            }

            public void setGrxz(String grxz) {
                this.grxz = grxz;
            }

            public void setLove_star(String love_star) {
                this.love_star = love_star;
            }

            public void setLove_txt(String love_txt) {
                this.love_txt = love_txt;
            }

            public void setLucky_color(String lucky_color) {
                this.lucky_color = lucky_color;
            }

            public void setLucky_direction(String lucky_direction) {
                this.lucky_direction = lucky_direction;
            }

            public void setLucky_num(String lucky_num) {
                this.lucky_num = lucky_num;
            }

            public void setLucky_time(String lucky_time) {
                this.lucky_time = lucky_time;
            }

            public void setMoney_star(String money_star) {
                this.money_star = money_star;
            }

            public void setMoney_txt(String money_txt) {
                this.money_txt = money_txt;
            }

            public void setSummary_star(String summary_star) {
                this.summary_star = summary_star;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setWork_star(String work_star) {
                this.work_star = work_star;
            }

            public void setWork_txt(String work_txt) {
                this.work_txt = work_txt;
            }
        }

        /**
         * Seventeen String fields, the most of any period class. Against TomorrowBean it drops
         * lucky_direction and lucky_time and adds health_txt, lucky_day, week_notice and xrxz. It
         * is the only class holding both day_notice and week_notice.
         */
        public static class WeekBean implements Serializable {

            private String day_notice;
            private String general_txt;
            private String grxz;
            /**
             * health_txt exists here and in YearBean only; the day, tomorrow and month objects
             * carry no such field.
             */
            private String health_txt;
            private String love_star;
            private String love_txt;
            private String lucky_color;
            /**
             * lucky_day appears only in this class; the other periods use lucky_direction or
             * lucky_time instead, or no lucky fields at all.
             */
            private String lucky_day;
            private String lucky_num;
            private String money_star;
            private String money_txt;
            private String summary_star;
            private String time;
            private String week_notice;
            private String work_star;
            private String work_txt;
            private String xrxz;

            public String getDay_notice() {
                return day_notice;
            }

            public String getGeneral_txt() {
                return general_txt;
            }

            public String getGrxz() {
                return grxz;
            }

            public String getHealth_txt() {
                return health_txt;
            }

            public String getLove_star() {
                return love_star;
            }

            public String getLove_txt() {
                return love_txt;
            }

            public String getLucky_color() {
                return lucky_color;
            }

            public String getLucky_day() {
                return lucky_day;
            }

            public String getLucky_num() {
                return lucky_num;
            }

            public String getMoney_star() {
                return money_star;
            }

            public String getMoney_txt() {
                return money_txt;
            }

            public String getSummary_star() {
                return summary_star;
            }

            public String getTime() {
                return time;
            }

            public String getWeek_notice() {
                return week_notice;
            }

            public String getWork_star() {
                return work_star;
            }

            public String getWork_txt() {
                return work_txt;
            }

            public String getXrxz() {
                return xrxz;
            }

            public void setDay_notice(String day_notice) {
                this.day_notice = day_notice;
            }

            public void setGeneral_txt(String general_txt) {
                this.general_txt = general_txt;
            }

            public void setGrxz(String grxz) {
                this.grxz = grxz;
            }

            public void setHealth_txt(String health_txt) {
                this.health_txt = health_txt;
            }

            public void setLove_star(String love_star) {
                this.love_star = love_star;
            }

            public void setLove_txt(String love_txt) {
                this.love_txt = love_txt;
            }

            public void setLucky_color(String lucky_color) {
                this.lucky_color = lucky_color;
            }

            public void setLucky_day(String lucky_day) {
                this.lucky_day = lucky_day;
            }

            public void setLucky_num(String lucky_num) {
                this.lucky_num = lucky_num;
            }

            public void setMoney_star(String money_star) {
                this.money_star = money_star;
            }

            public void setMoney_txt(String money_txt) {
                this.money_txt = money_txt;
            }

            public void setSummary_star(String summary_star) {
                this.summary_star = summary_star;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setWeek_notice(String week_notice) {
                this.week_notice = week_notice;
            }

            public void setWork_star(String work_star) {
                this.work_star = work_star;
            }

            public void setWork_txt(String work_txt) {
                this.work_txt = work_txt;
            }

            public void setXrxz(String xrxz) {
                this.xrxz = xrxz;
            }
        }

        /**
         * Eleven String fields, the fewest of the period classes. It rates with general_index,
         * love_index, money_index and work_index in place of the star fields the others use, and
         * adds oneword, which no other class has.
         */
        public static class YearBean implements Serializable {

            /**
             * Stored as text like the star fields elsewhere. Double.parseDouble accepts "4.5"
             * while Integer.parseInt rejects it, so the parse call must match the form the text
             * takes, and both throw on null.
             */
            private String general_index;
            private String general_txt;
            private String health_txt;
            private String love_index;
            private String love_txt;
            private String money_index;
            private String money_txt;
            private String oneword;
            private String time;
            private String work_index;
            private String work_txt;

            public String getGeneral_index() {
                return general_index;
            }

            public String getGeneral_txt() {
                return general_txt;
            }

            public String getHealth_txt() {
                return health_txt;
            }

            public String getLove_index() {
                return love_index;
            }

            public String getLove_txt() {
                return love_txt;
            }

            public String getMoney_index() {
                return money_index;
            }

            public String getMoney_txt() {
                return money_txt;
            }

            /**
             * Returns the single oneword string; null until setOneword runs, with no length or
             * content rule applied.
             */
            public String getOneword() {
                return oneword;
            }

            public String getTime() {
                return time;
            }

            public String getWork_index() {
                return work_index;
            }

            public String getWork_txt() {
                return work_txt;
            }

            public void setGeneral_index(String general_index) {
                this.general_index = general_index;
            }

            public void setGeneral_txt(String general_txt) {
                this.general_txt = general_txt;
            }

            public void setHealth_txt(String health_txt) {
                this.health_txt = health_txt;
            }

            public void setLove_index(String love_index) {
                this.love_index = love_index;
            }

            public void setLove_txt(String love_txt) {
                this.love_txt = love_txt;
            }

            public void setMoney_index(String money_index) {
                this.money_index = money_index;
            }

            public void setMoney_txt(String money_txt) {
                this.money_txt = money_txt;
            }

            public void setOneword(String oneword) {
                this.oneword = oneword;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setWork_index(String work_index) {
                this.work_index = work_index;
            }

            public void setWork_txt(String work_txt) {
                this.work_txt = work_txt;
            }
        }
    }
}
