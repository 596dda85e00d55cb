package com.belroVio.libs.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataAdKindListBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.RxApp;

import java.util.Calendar;

/**
 * The server's switches (from Version/getCurrent) and the member record (from Member/getInfo),
 * kept in SharedPreferences file "PublicSp". Switch values are the server's strings ("0"/"1");
 * before the first reply every switch reads "0" (off).
 */
public class PublicSp {

    public static final String SP_NAME = "PublicSp";

    private static final String IS_OPEN_AD = "IsOpenAd";             // ad_switch
    private static final String IS_OPEN_GAME = "IsOpenGame";         // game_switch
    private static final String OPEN_VIP = "Open_vip";               // vip_upgrade
    private static final String APPRECIATE = "appreciate_switch";
    private static final String AD_CP_ON = "ad_cp_on";
    private static final String AD_TC_ON = "ad_tc_on";
    private static final String AD_GN3_ON = "ad_gn3_on";
    private static final String AD_HP_ON = "ad_hp_on";
    private static final String AD_IS_OPEN_QS_ON = "ad_is_open_qs_on";    // ad_kind_list.qs
    private static final String AD_IS_OPEN_CSJ_ON = "ad_is_open_csj_on";  // ad_kind_list.csj
    private static final String AD_IS_OPEN_GDT_ON = "ad_is_open_gdt_on";  // ad_kind_list.gdt
    private static final String IS_OPEN_CHARGING = "IsOpenCharging";

    private static final String VIP_HAS_DATA = "vip_has_data";
    private static final String VIP_M_TYPE = "vip_m_type";
    private static final String VIP_END_TIME_MS = "vip_end_time_ms";
    private static final String VIP_SIGN_DATA = "vip_sign_data";
    private static final String VIP_PEIZHI = "vip_peizhi";
    private static final String VIP_7_NO_SHOW = "Vip_7_no_show";

    private static SharedPreferences sp() {
        return RxApp.application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static String get(String key) {
        return sp().getString(key, VersionDataBean.CLOSE_AD);
    }

    private static void put(SharedPreferences.Editor editor, String key, String value) {
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
    }

    /**
     * Stores the switches of a Version/getCurrent record.
     */
    public static void setVersionData(VersionDataBean bean) {
        if (bean == null) {
            return;
        }
        SharedPreferences.Editor editor = sp().edit();
        put(editor, IS_OPEN_AD, bean.getAd_switch());
        put(editor, IS_OPEN_GAME, bean.getGame_switch());
        put(editor, OPEN_VIP, bean.getVip_upgrade());
        put(editor, APPRECIATE, bean.getAppreciate_switch());
        put(editor, AD_CP_ON, bean.getAd_cp_on());
        put(editor, AD_TC_ON, bean.getAd_tc_on());
        put(editor, AD_GN3_ON, bean.getAd_gn3_on());
        put(editor, AD_HP_ON, bean.getAd_hp_on());
        VersionDataAdKindListBean kind = bean.getAd_kind_list();
        put(editor, AD_IS_OPEN_QS_ON, kind == null ? null : kind.getQs());
        put(editor, AD_IS_OPEN_CSJ_ON, kind == null ? null : kind.getCsj());
        put(editor, AD_IS_OPEN_GDT_ON, kind == null ? null : kind.getGdt());
        editor.commit();
    }

    public static String getIsOpenAd() {
        return get(IS_OPEN_AD);
    }

    public static String getIsOpenGame() {
        return get(IS_OPEN_GAME);
    }

    public static String getOpen_vip() {
        return get(OPEN_VIP);
    }

    public static String getAppreciate_switch() {
        return get(APPRECIATE);
    }

    public static String getad_cp_on() {
        return get(AD_CP_ON);
    }

    public static String getad_tc_on() {
        return get(AD_TC_ON);
    }

    public static String getad_gn3_on() {
        return get(AD_GN3_ON);
    }

    public static String getad_hp_on() {
        return get(AD_HP_ON);
    }

    public static String getad_is_open_qs_on() {
        return get(AD_IS_OPEN_QS_ON);
    }

    public static String getad_is_open_csj_on() {
        return get(AD_IS_OPEN_CSJ_ON);
    }

    public static String getad_is_open_gdt_on() {
        return get(AD_IS_OPEN_GDT_ON);
    }

    public static void setIsOpenCharging(boolean open) {
        sp().edit().putBoolean(IS_OPEN_CHARGING, open).commit();
    }

    public static boolean getIsOpenCharging() {
        return sp().getBoolean(IS_OPEN_CHARGING, false);
    }

    /**
     * Stores the member record of a Member/getInfo reply as the server sent it.
     */
    public static void setVipDataStart(MenberGetInfoBean bean) {
        if (bean == null) {
            return;
        }
        sp().edit()
                .putBoolean(VIP_HAS_DATA, true)
                .putInt(VIP_M_TYPE, bean.getM_type())
                .putLong(VIP_END_TIME_MS, bean.getM_end_time())
                .putString(VIP_SIGN_DATA, bean.getSign_data())
                .putString(VIP_PEIZHI, bean.getPeizhi() == null ? null : JSON.toJSONString(bean.getPeizhi()))
                .commit();
    }

    /**
     * The stored member record, or null before the first Member/getInfo reply.
     */
    public static MenberGetInfoBean getVipDataStart() {
        SharedPreferences sp = sp();
        if (!sp.getBoolean(VIP_HAS_DATA, false)) {
            return null;
        }
        MenberGetInfoBean bean = new MenberGetInfoBean();
        bean.setM_type(sp.getInt(VIP_M_TYPE, 0));
        bean.setM_end_time(sp.getLong(VIP_END_TIME_MS, 0) / 1000);
        bean.setSign_data(sp.getString(VIP_SIGN_DATA, null));
        String peizhi = sp.getString(VIP_PEIZHI, null);
        if (peizhi != null) {
            bean.setPeizhi(JSON.parseArray(peizhi, MenberGetInfoBean.PeizhiBean.class));
        }
        return bean;
    }

    /**
     * Member type of the stored record (2 month, 3 year, 4/5 agreement; anything else is an
     * ordinary user), 0 when none is stored.
     */
    public static int getVipType() {
        return sp().getInt(VIP_M_TYPE, 0);
    }

    /**
     * End of the membership in milliseconds, 0 when none is stored.
     */
    public static long getVipEndTime() {
        return sp().getLong(VIP_END_TIME_MS, 0);
    }

    /**
     * True only when the server's stored record names a member type (2, 3, 4 or 5) whose end time
     * is still ahead.
     */
    public static boolean isVip() {
        int type = getVipType();
        if (type < 2 || type > 5) {
            return false;
        }
        return getVipEndTime() > System.currentTimeMillis();
    }

    /**
     * Start of today (local time) in milliseconds.
     */
    public static long getTodayTimeLogn() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Marks the day (getTodayTimeLogn()) on which the user chose not to see the VIP offer again.
     */
    public static void setVip_7_no_show(long day) {
        sp().edit().putLong(VIP_7_NO_SHOW, day).commit();
    }

    public static long getVip_7_no_show() {
        return sp().getLong(VIP_7_NO_SHOW, 0);
    }
}
