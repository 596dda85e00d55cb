/*
 * Keeps one process-wide set of string settings split into three groups, qs, gdt and csj, and
 * mirrors each setting in preferences under its own key, such as QS_kp. The static getters build
 * the cached instance from preferences on first use, and any missing key reads as "1". The context
 * overload can also start a VersionAdSwitchPresenter request. setVersionAdSwitchBean replaces the
 * cache and writes all nineteen settings back, so the next cache built from preferences sees them.
 * After the first build, each static getter returns the same instance until setVersionAdSwitchBean
 * swaps it.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

import android.content.Context;
import android.text.TextUtils;

import com.belroVio.libs.base.ui.popup.Utils;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.MyAdUtils.Presenter.VersionAdSwitchPresenter;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.PreferenceHelper;
import com.belroVio.libs.utils.SharedPreferencesUtils;

public class VersionAdSwitchBean {

    /**
     * A group is null only when the bean comes from the no-argument constructor and the group is
     * never set; both static getters always fill all three.
     */
    private QsBean qs;
    private GdtBean gdt;
    private CsjBean csj;
    /**
     * Shared cache. It is null until the first static getter call or setVersionAdSwitchBean call,
     * and no code in this class resets it.
     */
    private static VersionAdSwitchBean versionAdSwitchBean;
    /**
     * Preference keys: the prefix names the group and the suffix names the field it feeds, so
     * QS_kp holds QsBean.kp. Renaming a key string leaves previously saved values unread, so that
     * setting falls back to "1".
     */
    private static final String QS_kp = "QS_kp";
    private static final String QS_cp = "QS_cp";
    private static final String QS_hp = "QS_hp";
    private static final String QS_eckp = "QS_eckp";
    private static final String QS_eccp = "QS_eccp";
    private static final String GDT_kp="GDT_kp";
    private static final String GDT_cp = "GDT_cp";
    private static final String GDT_hp = "GDT_hp";
    private static final String GDT_eckp = "GDT_eckp";
    private static final String GDT_cjjlsp = "GDT_cjjlsp";
    private static final String GDT_eccp = "GDT_eccp";

    private static final String GDT_gnjlsp = "GDT_gnjlsp";
    private static final String CSJ_kp="CSJ_kp";
    private static final String CSJ_cp = "CSJ_cp";
    private static final String CSJ_hp = "CSJ_hp";
    private static final String CSJ_eckp = "CSJ_eckp";
    private static final String CSJ_cjjlsp = "CSJ_cjjlsp";
    private static final String CSJ_eccp = "CSJ_eccp";
    private static final String CSJ_gnjlsp = "CSJ_gnjlsp";

    /**
     * Reads one setting; a key that was never written returns "1", the same string as
     * VersionDataBean.OPEN_AD. It passes RxApp.application as the context, so callers need none.
     */
    public static String getAdType(String key) {
        return PreferenceHelper.getString(RxApp.application,
                key,
                "1");
    }

    /**
     * Builds the cache from preferences only and never starts a request. If this runs first, the
     * overload below finds the cache filled and returns it without requesting either.
     */
    public static VersionAdSwitchBean getVersionAdSwitchBean() {
        if (versionAdSwitchBean != null) {
            return versionAdSwitchBean;
        } else {
            // Arguments follow each constructor's parameter order, not field order. QsBean takes
            // eccp first, and GdtBean and CsjBean take cjjlsp, eccp, kp, gnjlsp, hp, eckp, cp.
            // Swapping two calls here quietly puts one key's value into another field.
            versionAdSwitchBean = new VersionAdSwitchBean(
                    new QsBean(getAdType(QS_eccp),getAdType(QS_kp),getAdType(QS_eckp), getAdType(QS_cp), getAdType(QS_hp)),
                    new GdtBean(getAdType(GDT_cjjlsp),getAdType(GDT_eccp),getAdType(GDT_kp),getAdType(GDT_gnjlsp),getAdType(GDT_hp),getAdType(GDT_eckp), getAdType(GDT_cp)),
                    new CsjBean(getAdType(CSJ_cjjlsp),getAdType(CSJ_eccp),getAdType(CSJ_kp),getAdType(CSJ_gnjlsp),getAdType(CSJ_hp),getAdType(CSJ_eckp), getAdType(CSJ_cp))
            );
            return versionAdSwitchBean;
        }
    }
    /**
     * On the building call, the returned bean is the one read from preferences just before the
     * presenter is started.
     */
    public static VersionAdSwitchBean getVersionAdSwitchBean(Context context,String app_application_id,int versionCode) {
        if (versionAdSwitchBean != null) {
            return versionAdSwitchBean;
        } else {
            versionAdSwitchBean = new VersionAdSwitchBean(
                    new QsBean(getAdType(QS_eccp),getAdType(QS_kp),getAdType(QS_eckp), getAdType(QS_cp), getAdType(QS_hp)),
                    new GdtBean(getAdType(GDT_cjjlsp),getAdType(GDT_eccp),getAdType(GDT_kp),getAdType(GDT_gnjlsp),getAdType(GDT_hp),getAdType(GDT_eckp), getAdType(GDT_cp)),
                    new CsjBean(getAdType(CSJ_cjjlsp),getAdType(CSJ_eccp),getAdType(CSJ_kp),getAdType(CSJ_gnjlsp),getAdType(CSJ_hp),getAdType(CSJ_eckp), getAdType(CSJ_cp))
            );
            // The request is skipped while Constants.IS_FIRST_OPEN is empty. Once the cache
            // exists, this method never issues it again.
            // Callers that pass no app id ("", 1) ask for this package and version.
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN,""))){
                new VersionAdSwitchPresenter(context).getVersionAdSwitch(TextUtils.isEmpty(app_application_id) ? Utils.getPackageName(RxApp.application) : app_application_id,
                        TextUtils.isEmpty(app_application_id) ? Utils.getVersionCode(RxApp.application) : versionCode);
            }
            return versionAdSwitchBean;
        }
    }
    /**
     * Writes one setting through PreferenceHelper and leaves the cached instance alone, so a value
     * written here reaches the getters only when the cache is next built from preferences.
     */
    public static void setAdType(String key, String type) {
        PreferenceHelper.setSting(RxApp.application,key, type);
    }

    /**
     * Precondition: bean and its qs, gdt and csj are non-null. The cache is assigned first, so a
     * null bean or group throws NullPointerException after the cache has changed and with only the
     * earlier keys written.
     */
    public static void setVersionAdSwitchBean(VersionAdSwitchBean bean) {
        versionAdSwitchBean = bean;
        // Five qs keys, then seven gdt keys and seven csj keys: nineteen writes, one per key
        // constant, each pairing a key with the getter of the same suffix.
        setAdType(QS_eccp, versionAdSwitchBean.getQs().getEccp() );
        setAdType(QS_kp, versionAdSwitchBean.getQs().getKp() );
        setAdType(QS_eckp, versionAdSwitchBean.getQs().getEckp() );
        setAdType(QS_cp, versionAdSwitchBean.getQs().getCp() );
        setAdType(QS_hp, versionAdSwitchBean.getQs().getHp() );


        setAdType(GDT_cjjlsp, versionAdSwitchBean.getGdt().getCjjlsp() );
        setAdType(GDT_eccp, versionAdSwitchBean.getGdt().getEccp() );
        setAdType(GDT_kp, versionAdSwitchBean.getGdt().getKp() );
        setAdType(GDT_gnjlsp, versionAdSwitchBean.getGdt().getGnjlsp() );
        setAdType(GDT_eckp, versionAdSwitchBean.getGdt().getEckp() );
        setAdType(GDT_cp, versionAdSwitchBean.getGdt().getCp() );
        setAdType(GDT_hp, versionAdSwitchBean.getGdt().getHp() );

        setAdType(CSJ_cjjlsp, versionAdSwitchBean.getCsj().getCjjlsp() );
        setAdType(CSJ_eccp, versionAdSwitchBean.getCsj().getEccp() );
        setAdType(CSJ_kp, versionAdSwitchBean.getCsj().getKp() );
        setAdType(CSJ_gnjlsp, versionAdSwitchBean.getCsj().getGnjlsp() );
        setAdType(CSJ_eckp, versionAdSwitchBean.getCsj().getEckp() );
        setAdType(CSJ_cp, versionAdSwitchBean.getCsj().getCp() );
        setAdType(CSJ_hp, versionAdSwitchBean.getCsj().getHp() );
    }

    /**
     * Stores the three groups as given; passing null for one of them makes setVersionAdSwitchBean
     * fail on that group.
     */
    public VersionAdSwitchBean(QsBean qs, GdtBean gdt, CsjBean csj) {
        this.qs = qs;
        this.gdt = gdt;
        this.csj = csj;
    }

    /**
     * Leaves all three groups null.
     */
    public VersionAdSwitchBean() {
    }

    public QsBean getQs() {
        return qs;
    }

    public void setQs(QsBean qs) {
        this.qs = qs;
    }

    public GdtBean getGdt() {
        return gdt;
    }

    public void setGdt(GdtBean gdt) {
        this.gdt = gdt;
    }

    public CsjBean getCsj() {
        return csj;
    }

    public void setCsj(CsjBean csj) {
        this.csj = csj;
    }

    /**
     * Holds five settings, all strings; the no-argument constructor leaves them null.
     */
    public static class QsBean {
        private String kp;
        private String cp;
        private String hp;
        private String eckp;
        private String eccp;
        public QsBean() {
        }

        /**
         * Parameter order is eccp, kp, eckp, cp, hp, which differs from the field order, so
         * positional callers must match it.
         */
        public QsBean(String eccp,String kp, String eckp, String cp, String hp) {
            this.kp = kp;
            this.cp = cp;
            this.hp = hp;
            this.eckp = eckp;
            this.eccp = eccp;
        }

        public String getKp() {
            return kp;
        }

        public void setKp(String kp) {
            this.kp = kp;
        }

        public String getCp() {
            return cp;
        }

        public void setCp(String cp) {
            this.cp = cp;
        }

        public String getHp() {
            return hp;
        }

        public void setHp(String hp) {
            this.hp = hp;
        }

        public String getEckp() {
            return eckp;
        }

        public String getEccp() {
            return eccp;
        }

        public void setEccp(String eccp) {
            this.eccp = eccp;
        }

        public void setEckp(String eckp) {
            this.eckp = eckp;
        }
    }

    /**
     * Unlike QsBean, this group carries cjjlsp and gnjlsp in addition to kp, cp, hp, eckp and
     * eccp.
     */
    public static class GdtBean {
        private String kp;
        private String cp;
        private String hp;
        private String eckp;
        private String cjjlsp;
        private String gnjlsp;
        private String eccp;
        public GdtBean() {
        }

        /**
         * Parameter order is cjjlsp, eccp, kp, gnjlsp, hp, eckp, cp, and CsjBean uses the same
         * order.
         */
        public GdtBean(String cjjlsp,String eccp,String kp, String gnjlsp, String hp, String eckp,String cp ) {
            this.cjjlsp = cjjlsp;
            this.eccp = eccp;
            this.kp = kp;
            this.gnjlsp = gnjlsp;
            this.hp = hp;
            this.eckp = eckp;
            this.cp = cp;
        }


        public String getKp() {
            return kp;
        }

        public void setKp(String kp) {
            this.kp = kp;
        }

        public String getCp() {
            return cp;
        }

        public void setCp(String cp) {
            this.cp = cp;
        }

        public String getHp() {
            return hp;
        }

        public void setHp(String hp) {
            this.hp = hp;
        }

        public String getEckp() {
            return eckp;
        }

        public void setEckp(String eckp) {
            this.eckp = eckp;
        }

        public String getCjjlsp() {
            return cjjlsp;
        }

        public void setCjjlsp(String cjjlsp) {
            this.cjjlsp = cjjlsp;
        }

        public String getEccp() {
            return eccp;
        }

        public void setEccp(String eccp) {
            this.eccp = eccp;
        }

        public String getGnjlsp() {
            return gnjlsp;
        }

        public void setGnjlsp(String gnjlsp) {
            this.gnjlsp = gnjlsp;
        }
    }

    /**
     * Has the same seven fields and constructor order as GdtBean, persisted under the CSJ_ keys
     * instead of the GDT_ keys.
     */
    public static class CsjBean {
        private String kp;
        private String cp;
        private String hp;
        private String eckp;
        private String cjjlsp;
        private String gnjlsp;
        private String eccp;


        public CsjBean() {
        }

        public CsjBean(String cjjlsp,String eccp,String kp, String gnjlsp, String hp, String eckp,String cp) {
            this.cjjlsp = cjjlsp;
            this.eccp = eccp;
            this.kp = kp;
            this.gnjlsp = gnjlsp;
            this.hp = hp;
            this.eckp = eckp;
            this.cp = cp;
        }

        public String getKp() {
            return kp;
        }

        public void setKp(String kp) {
            this.kp = kp;
        }

        public String getCp() {
            return cp;
        }

        public void setCp(String cp) {
            this.cp = cp;
        }

        public String getHp() {
            return hp;
        }

        public void setHp(String hp) {
            this.hp = hp;
        }

        public String getEckp() {
            return eckp;
        }

        public void setEckp(String eckp) {
            this.eckp = eckp;
        }

        public String getCjjlsp() {
            return cjjlsp;
        }

        public void setCjjlsp(String cjjlsp) {
            this.cjjlsp = cjjlsp;
        }

        public String getEccp() {
            return eccp;
        }

        public void setEccp(String eccp) {
            this.eccp = eccp;
        }

        public String getGnjlsp() {
            return gnjlsp;
        }

        public void setGnjlsp(String gnjlsp) {
            this.gnjlsp = gnjlsp;
        }
    }
}
