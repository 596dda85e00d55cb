package com.belroVio.libs.net.MyAdUtils.bean;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.base.ui.popup.Utils;
import com.belroVio.libs.net.MyAdUtils.model.VersionAdSwitchModel;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.net.listeners.OnHttpListener;

/**
 * Per-network ad flags read from the server's ad switches (Version/versionAdSwitch, kept by
 * VersionAdSwitchBean): CSJ splash = csj.kp, GDT splash = gdt.kp, GDT interstitial = gdt.cp.
 */
public class FlyVersionAdBean {

    public interface RequestFlyVersionAdBeanBack {
        void OnRequestFlyVersionAdBeanBack(boolean isOpen);
    }

    /**
     * Fetches the ad switches for this package and version, stores them, then calls back on the
     * main thread: true when the reply arrived, false on an error (the stored switches stay).
     */
    public static void initFlyVersionAd(final RequestFlyVersionAdBeanBack back) {
        OnHttpListener<String> listener = new OnHttpListener<String>() {
            @Override
            public void onNext(String result) {
                boolean ok = false;
                try {
                    VersionAdSwitchBean.setVersionAdSwitchBean(JSON.parseObject(result, VersionAdSwitchBean.class));
                    ok = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (back != null) {
                    back.OnRequestFlyVersionAdBeanBack(ok);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (back != null) {
                    back.OnRequestFlyVersionAdBeanBack(false);
                }
            }
        };
        new VersionAdSwitchModel(RxApp.application, listener, null)
                .getVersionAdSwitch(Utils.getPackageName(RxApp.application), Utils.getVersionCode(RxApp.application) + "");
    }

    public static boolean get_CSJ_IS_OPEN_SPLASH_POS_ID() {
        return "1".equals(VersionAdSwitchBean.getVersionAdSwitchBean().getCsj().getKp());
    }

    public static boolean get_GDT_IS_OPEN_SPLASH_POS_ID() {
        return "1".equals(VersionAdSwitchBean.getVersionAdSwitchBean().getGdt().getKp());
    }

    public static boolean get_GDT_IS_OPEN_INTERSTITIAL_ID() {
        return "1".equals(VersionAdSwitchBean.getVersionAdSwitchBean().getGdt().getCp());
    }
}
