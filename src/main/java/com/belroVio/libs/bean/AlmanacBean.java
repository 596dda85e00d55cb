/*
 * Holds one almanac-style response as a Serializable data object with plain getters and setters
 * and no other logic. The same class serves two roles: the outer envelope uses ret_code and the
 * showapi_ fields, and showapi_res_body points to a second AlmanacBean that carries the day's text
 * fields. Nothing is computed or checked, so each value reads back exactly as it was last set. A
 * field that is never set reads as null for strings and 0 for ints.
 */
package com.belroVio.libs.bean;

import java.io.Serializable;

/**
 * Every field is a String, an int or another AlmanacBean, so serializing an envelope also writes
 * its nested body. No serialVersionUID is declared, so the JVM derives one from the class shape.
 * Adding, removing or retyping a field changes that id, and bytes stored earlier then fail to load
 * with InvalidClassException.
 */
public class AlmanacBean implements Serializable {

    /**
     * Envelope status fields. As primitive ints they default to 0, so a missing ret_code or
     * showapi_res_code reads the same as a real 0, and callers cannot tell the two apart.
     */
    private int ret_code;
    private int showapi_res_code;
    /**
     * The string envelope fields stay null until set. A null error string is the only sign that no
     * error text was supplied.
     */
    private String showapi_res_id;
    private String showapi_res_error;
    private int showapi_fee_num;
    /**
     * The class nests itself here. An envelope usually has its day fields left null, and its body
     * usually has its status fields left at 0 or null. Reading day data therefore needs
     * getShowapi_res_body() first, and that result may be null.
     */
    private AlmanacBean showapi_res_body;

    /**
     * All day fields below are Strings, stored as given with no parsing. Their meaning comes only
     * from the label comments on the getters. Fields without a label are used by name alone.
     */
    private String gongli;
    private String nongli;
    private String yi;
    private String tszf;
    private String xishen;
    private String caishen;
    private String ji;
    private String fushen;
    private String suipowei;
    private String chongsha;
    private String taisuiwei;
    private String niankongwang;
    private String yuekongwang;
    private String rikongwang;
    private String ganzhi;
    private String jiuxing;
    private String esbx;
    private String jsyq;
    private String nayin;
    private String wuhou;
    private String pzbj;
    private String rilu;
    private String shengxiao;
    private String ut;
    private String yueqisha;
    private String niansansha;
    private String nianqisha;
    private String yuesansha;
    private String yuexiang;
    private String niantaisui;
    private String zhiri;
    private String xsyj;
    private String yinguishen;
    private String yangguishen;
    private String qixiang;
    private String liuyao;
    private String riqisha;
    private String risansha;
    private String zhongdong;
    private String zhiri12;
    private String zhishen;
    private String zhishen12;
    private String jieri;
    private String fantaisui;
    private String tjjs;
    private String rulueli;
    private String dizhi;
    private String jieqi24;
    private String msg;
    private String xingzuo;
    private String yjgx;
    private String yueling;
    private String yuezhi;

    //公历日期
    public String getGongli() {
        // Each day getter returns its field reference unchanged, with no fallback value. Code that
        // shows these strings must handle null, because any field can be absent.
        return gongli;
    }

    //农历日期
    public String getNongli() {
        return nongli;
    }

    //宜事项
    public String getYi() {
        return yi;
    }

    //胎神占方
    public String getTszf() {
        return tszf;
    }

    //喜神
    public String getXishen() {
        return xishen;
    }

    //财神
    public String getCaishen() {
        return caishen;
    }

    //忌事项
    public String getJi() {
        return ji;
    }

    //福神
    public String getFushen() {
        return fushen;
    }

    //岁破位
    public String getSuipowei() {
        return suipowei;
    }

    //冲煞
    public String getChongsha() {
        return chongsha;
    }

    //太岁位
    public String getTaisuiwei() {
        return taisuiwei;
    }

    //年空亡
    public String getNiankongwang() {
        return niankongwang;
    }

    //月空亡
    public String getYuekongwang() {
        return yuekongwang;
    }

    //日空亡
    public String getRikongwang() {
        return rikongwang;
    }

    //干支
    public String getGanzhi() {
        return ganzhi;
    }

    //九星
    public String getJiuxing() {
        return jiuxing;
    }

    //二十八宿
    public String getEsbx() {
        return esbx;
    }

    //吉神宜趋
    public String getJsyq() {
        return jsyq;
    }

    //纳音
    public String getNayin() {
        return nayin;
    }

    //物候
    public String getWuhou() {
        return wuhou;
    }

    //彭祖百忌
    public String getPzbj() {
        return pzbj;
    }

    //日禄
    public String getRilu() {
        return rilu;
    }

    //生肖
    public String getShengxiao() {
        return shengxiao;
    }

    /**
     * getUt carries no label comment and, like the rest, simply returns ut as stored, null until
     * setUt runs.
     */
    public String getUt() {
        return ut;
    }

    //月七煞
    public String getYueqisha() {
        return yueqisha;
    }

    //年三煞
    public String getNiansansha() {
        return niansansha;
    }

    //年七煞
    public String getNianqisha() {
        return nianqisha;
    }

    //月三煞
    public String getYuesansha() {
        return yuesansha;
    }

    //月相
    public String getYuexiang() {
        return yuexiang;
    }

    //年太岁
    public String getNiantaisui() {
        return niantaisui;
    }

    //值日
    public String getZhiri() {
        return zhiri;
    }

    //凶神宜忌
    public String getXsyj() {
        return xsyj;
    }


    //阴贵神
    public String getYinguishen() {
        return yinguishen;
    }

    //阳贵神
    public String getYangguishen() {
        return yangguishen;
    }

    /**
     * From here through getYuezhi the getters have no label comments. Each one is still a direct
     * field read, so an unset field reads as null.
     */
    public String getQixiang() {
        return qixiang;
    }

    //六曜
    public String getLiuyao() {
        return liuyao;
    }

    public String getRiqisha() {
        return riqisha;
    }

    public String getRisansha() {
        return risansha;
    }

    public String getZhongdong() {
        return zhongdong;
    }

    public String getZhiri12() {
        return zhiri12;
    }

    public String getZhishen() {
        return zhishen;
    }

    public String getZhishen12() {
        return zhishen12;
    }

    public String getJieri() {
        return jieri;
    }

    public String getFantaisui() {
        return fantaisui;
    }

    public String getTjjs() {
        return tjjs;
    }

    public String getRulueli() {
        return rulueli;
    }

    public String getDizhi() {
        return dizhi;
    }

    public String getJieqi24() {
        return jieqi24;
    }

    public String getMsg() {
        return msg;
    }

    public String getXingzuo() {
        return xingzuo;
    }

    public String getYjgx() {
        return yjgx;
    }

    public String getYueling() {
        return yueling;
    }

    public String getYuezhi() {
        return yuezhi;
    }

    /**
     * The envelope accessors come in getter-setter pairs, unlike the day fields, whose getters and
     * setters sit in two separate blocks.
     */
    public int getRet_code() {
        return ret_code;
    }

    /**
     * Any int is accepted, including negatives, because nothing checks the range. Deciding which
     * codes mean success is left to the caller.
     */
    public void setRet_code(int ret_code) {
        this.ret_code = ret_code;
    }

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public void setShowapi_res_code(int showapi_res_code) {
        this.showapi_res_code = showapi_res_code;
    }

    public String getShowapi_res_id() {
        return showapi_res_id;
    }

    public void setShowapi_res_id(String showapi_res_id) {
        this.showapi_res_id = showapi_res_id;
    }

    public String getShowapi_res_error() {
        return showapi_res_error;
    }

    public void setShowapi_res_error(String showapi_res_error) {
        this.showapi_res_error = showapi_res_error;
    }

    public int getShowapi_fee_num() {
        return showapi_fee_num;
    }

    /**
     * showapi_fee_num is stored as given; a negative or zero value is kept as is.
     */
    public void setShowapi_fee_num(int showapi_fee_num) {
        this.showapi_fee_num = showapi_fee_num;
    }

    /**
     * Returns the nested instance itself, not a copy, so changes made through the returned object
     * show up in this envelope.
     */
    public AlmanacBean getShowapi_res_body() {
        return showapi_res_body;
    }

    /**
     * Stores the reference as passed. Passing null removes the body, after which
     * getShowapi_res_body() returns null.
     */
    public void setShowapi_res_body(AlmanacBean showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }

    /**
     * The day-field setters assign directly, with no trimming or checks. An empty string stays
     * empty and a null stays null, so the two stay distinct for callers.
     */
    public void setGongli(String gongli) {
        this.gongli = gongli;
    }

    public void setNongli(String nongli) {
        this.nongli = nongli;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public void setTszf(String tszf) {
        this.tszf = tszf;
    }

    public void setXishen(String xishen) {
        this.xishen = xishen;
    }

    public void setCaishen(String caishen) {
        this.caishen = caishen;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public void setFushen(String fushen) {
        this.fushen = fushen;
    }

    public void setSuipowei(String suipowei) {
        this.suipowei = suipowei;
    }

    public void setChongsha(String chongsha) {
        this.chongsha = chongsha;
    }

    public void setTaisuiwei(String taisuiwei) {
        this.taisuiwei = taisuiwei;
    }

    public void setNiankongwang(String niankongwang) {
        this.niankongwang = niankongwang;
    }

    public void setYuekongwang(String yuekongwang) {
        this.yuekongwang = yuekongwang;
    }

    public void setRikongwang(String rikongwang) {
        this.rikongwang = rikongwang;
    }

    public void setGanzhi(String ganzhi) {
        this.ganzhi = ganzhi;
    }

    public void setJiuxing(String jiuxing) {
        this.jiuxing = jiuxing;
    }

    public void setEsbx(String esbx) {
        this.esbx = esbx;
    }

    public void setJsyq(String jsyq) {
        this.jsyq = jsyq;
    }

    public void setNayin(String nayin) {
        this.nayin = nayin;
    }

    public void setWuhou(String wuhou) {
        this.wuhou = wuhou;
    }

    public void setPzbj(String pzbj) {
        this.pzbj = pzbj;
    }

    public void setRilu(String rilu) {
        this.rilu = rilu;
    }

    public void setShengxiao(String shengxiao) {
        this.shengxiao = shengxiao;
    }

    /**
     * setUt follows the same pattern: the value is stored as is, with no format check.
     */
    public void setUt(String ut) {
        this.ut = ut;
    }

    public void setYueqisha(String yueqisha) {
        this.yueqisha = yueqisha;
    }

    public void setNiansansha(String niansansha) {
        this.niansansha = niansansha;
    }

    public void setNianqisha(String nianqisha) {
        this.nianqisha = nianqisha;
    }

    public void setYuesansha(String yuesansha) {
        this.yuesansha = yuesansha;
    }

    public void setYuexiang(String yuexiang) {
        this.yuexiang = yuexiang;
    }

    public void setNiantaisui(String niantaisui) {
        this.niantaisui = niantaisui;
    }

    public void setZhiri(String zhiri) {
        this.zhiri = zhiri;
    }

    public void setXsyj(String xsyj) {
        this.xsyj = xsyj;
    }

    public void setYinguishen(String yinguishen) {
        this.yinguishen = yinguishen;
    }

    public void setYangguishen(String yangguishen) {
        this.yangguishen = yangguishen;
    }

    /**
     * The setters for fields without label comments behave the same way as the labelled ones:
     * plain assignment, with nothing derived from them.
     */
    public void setQixiang(String qixiang) {
        this.qixiang = qixiang;
    }

    public void setLiuyao(String liuyao) {
        this.liuyao = liuyao;
    }

    public void setRiqisha(String riqisha) {
        this.riqisha = riqisha;
    }

    public void setRisansha(String risansha) {
        this.risansha = risansha;
    }

    public void setZhongdong(String zhongdong) {
        this.zhongdong = zhongdong;
    }

    public void setZhiri12(String zhiri12) {
        this.zhiri12 = zhiri12;
    }

    public void setZhishen(String zhishen) {
        this.zhishen = zhishen;
    }

    public void setZhishen12(String zhishen12) {
        this.zhishen12 = zhishen12;
    }

    public void setJieri(String jieri) {
        this.jieri = jieri;
    }

    public void setFantaisui(String fantaisui) {
        this.fantaisui = fantaisui;
    }

    public void setTjjs(String tjjs) {
        this.tjjs = tjjs;
    }

    public void setRulueli(String rulueli) {
        this.rulueli = rulueli;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public void setJieqi24(String jieqi24) {
        this.jieqi24 = jieqi24;
    }

    /**
     * msg is a day-level field, separate from showapi_res_error on the envelope. An error text may
     * arrive in either one, depending on which object was filled.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setXingzuo(String xingzuo) {
        this.xingzuo = xingzuo;
    }

    public void setYjgx(String yjgx) {
        this.yjgx = yjgx;
    }

    public void setYueling(String yueling) {
        this.yueling = yueling;
    }

    /**
     * Last setter. A new field needs a field, a getter and a setter added in these blocks. Adding
     * it also changes the derived serialization id, as noted on the class.
     */
    public void setYuezhi(String yuezhi) {
        this.yuezhi = yuezhi;
    }
}
