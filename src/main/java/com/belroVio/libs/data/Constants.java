/*
 * Holds app-wide settings as public static fields, along with helpers that test whether the
 * running app's package name appears in fixed package lists. The final strings are fixed keys.
 * Most id fields have no initializer, so they stay null until other code assigns them, and every
 * reader shares that one copy. Each check reads the package name from RxApp.application, builds a
 * fresh list and returns true on the first exact match. RxApp.application must be set before any
 * check or list getter is called.
 */
package com.belroVio.libs.data;

import com.belroVio.libs.net.RxApp;

import java.util.ArrayList;
import java.util.List;

public class Constants {

    /**
     * These final constants are fixed at compile time; unlike the mutable fields around them, they
     * cannot be reassigned at runtime.
     */
    public static final String NONE_OPTION = "none_option";
    public static final String MAX_VIDEO_DURATION = "maxVideoDuration";
    public static final String MIN_VIDEO_DURATION = "minVideoDuration";
    public static final String LOAD_AD_COUNT = "load_ad_count";
    public static final String DETAIL_PAGE_MUTED = "detail_page_muted";
    /**
     * Non-final with no initializer, so it is null until assigned; the same holds for every id
     * field below that has no value after its name.
     */
    public static String APPID;
    public static String QSW_CSJ_APP_ID;
    public static String QSW_GDT_APP_ID;
    public static final String PLAY_MUTE = "mute";
    public static final String PLAY_NETWORK = "network";
    public static String APP_PACKAGE_NAME;
    public static String CSJ_APP_ID;
    public static String CSJ_APP_NAME;
    public static String GDT_APP_ID;
    public static String GDT_QPSP_ID;
    public static String GDT_QPSP_ID2;
    public static String CSJ_QPSP_ID;
    public static String CSJ_QPSP_ID2;
    public static String CSJ_CJ_JLSP_ID;
    public static String CSJ_JLSP_ID;
    /**
     * A boxed Double starting at 30; since it is public and non-final, any code may replace it,
     * and unboxing it after it is set to null would throw NullPointerException.
     */
    public static Double CSJ_QPSP_ID_PROBABILITY = 30d;
    public static String CSJ_SPLASH_POS_ID;
    public static String CSJ_SPLASH_POS_ID2;
    /**
     * This copies the value CSJ_SPLASH_POS_ID has at class initialization, which is null because
     * that field has no initializer. Later assignments to CSJ_SPLASH_POS_ID do not change this
     * field.
     */
    public static String CSJ_ZMGGSPLASH_POS_ID2 = CSJ_SPLASH_POS_ID;
    public static String CSJ_INTERTERISTAL_POS_ID;
    public static String CSJ_INTERTERISTAL_POS_ID2;
    public static String CSJ_BANNER_POS_ID;
    public static String CSJ_NEW_INTERTERSTAL;
    public static String CSJ_NEW_INTERTERSTAL_NJJZW;
    public static String CSJ_NEW_INTERTERSTAL1;
    public static int TOO_SPLASH_TIME = 172800000;
    /**
     * The qualified name allows a forward reference to SplashPosID, which is declared further
     * down. It still reads that field's default null during initialization, so this field and the
     * next start null and do not follow later changes to SplashPosID.
     */
    public static String Gngg_SplashPosID = Constants.SplashPosID;
    public static String ZMGG_SplashPosID = Constants.SplashPosID;
    public static String ad_5s;
    public static Double GDT_QPSP_ID_PROBABILITY = 30d;
    public static String CsjNativeExpressAD1;
    public static String CsjNativeExpressAD2;
    public static String resoutAD, placeId;
    public static String CSJ_resoutAD;

    /**
     * Each piece begins with a newline or ends with one, so the joined text starts with a blank
     * line and keeps one paragraph per line. PERMISSIONS_POPUP_END follows the same layout.
     */
    public static String PERMISSIONS_POPUP = "\n" +
            " 　此外，在首次安装时，我们会向你询问是否授权您的如下权限：\n" +
            " 　1、存储权限：用于更好的提供应用下载、版本升级和清理缓存垃圾服务。\n" +
            " 　2、设备信息权限：用户更好的保护您的账号和数据安全。\n" +
            " 　如你同意以上协议内容，请点击“同意并继续“，开始使用我们的产品和服务。若选择不同意，将无法使用我们的产品与服务。";


    public static String PERMISSIONS_POPUP_END = "\n" +
            " 　本APP接入友盟SDK，使用友盟统计分析，收集个人信息类型：设备信息（应用获取BSSID/SSID/IMEI/MAC/Android ID/IDFA/OpenUDID/GUID/IP地址/SIM 卡 IMSI 信息 ），请您认真阅读友盟SDK隐私政策链接：https://www.umeng.com/page/policy 。\n" +
            " 　本APP集成第三方框架腾讯Bugly升级SDK、腾讯移动应用接入SDK、OkHttp,butterknife,RxJavaFX,retrofit2.OkHttpCall.execute等第三方框架会获取用户的MAC地址。APP会收集用户的Device_ID、IMEI、MAC、Android ID、IDFA、OPENUDID、GUID、SIM卡IMSI、地理位置等信息为用户生成匿名账户。APP在后台有做网络请求等耗时操作时，APP会在收集用户的Device_ID、IMEI、MAC信息。\n" +
            " 　本APP集成第三SDK集成包名、SDK声明以及用途.1、集成fastjson SDK，使用与数据JSON模式解析。SDK集成包名（com.alibaba.fastjson）、集成facebook SDK，使用与图片VIEW布局。SDK集成包名（com.facebook.network.connectionclass） 3、集成glide SDK，使用与图片展示功能。SDK集成包名（com.bumptech.glide） 4、集成腾讯bugly SDK，使用APK错误基础收集、以及版本升级功能。SDK集成包名（com.tencent.bugly，com.tencent） 5、集成Umeng SDK，使用Umeng统计功能（com.umeng.umzid，com.umeng）6、OkHttp SDK 用于网络请求框架。7、butterknife 插件 用于实现VIEW 布局声明。8、集成pickerview SDk 使用与滑动选择器控件。SDK集成包名（com.airsaid.pickerviewlibrary）。9、集成BaseQuickAdapter 第三方SDK（com.chad.library）使用与Adapter适配器。10、接入第三方网络框架（com.jakewharton）。11、穿山甲SDK收集个人信息类型与字段/剪切板调用/加速度传感器/设备信息（IMEI/MAC/Android ID/IDFA/OpenUDID/GUID/IP地址/SIM 卡 IMSI 信息 ）以及用途请参考以下：具体详情请你阅读穿山甲隐私政策。请您认真阅读《穿山甲隐私政策》链接：https://www.pangle.cn/privacy?from=ad.oceanengine.com& 。\n" +
            " 　在本APP无需用户账户注册，使用APP过程中通过获取用户的DEVICE_ID/IMEI/MAC/Android ID/IDFA/OPENUDID/GUID/SIM卡IMSI地址信息来为用户生成匿名ID信息。若用户想删除用户个人信息可通过账户注销功能模块进行申请账户注销。\n" +
            " 　如你同意以上协议内容，请点击“同意并继续“，开始使用我们的产品和服务。若选择不同意，将无法使用我们的产品与服务。";

    public static String IS_OPENAD;
    public static String IS_OPEN_AD_TABLE_ON;
    public static String IS_OPEN_AD_LEFT_ON;
    public static String IS_OPEN_AD_CENTER_ON;
    public static String IS_OPEN_LEFT_SHANG;
    public static String IS_OPEN_GAME;
    public static String InterteristalPosID;
    public static String jlzpPosID;
    public static String jlzpPosID1;
    public static String InterteristalPosID2;
    public static String InterteristalPosID2_NJJZW;
    public static String SplashPosID;
    public static String SplashPosID2;
    public static String NativePosID;
    public static String NativeExpressPosID;
    public static String BannerPosID;
    public static String NativeExpressAD1;
    public static String NativeExpressAD2;

    // 华为渠道广告
    public static String HUAWEI_APP_ID;
    public static String HUAWEI_APP_MEDIS_NAME;
    //测试
    public static String HUAWEI_APLASH_ID_1 = "testq6zq98hecj";
    public static String HUAWEI_REWARS_ID_1 = "testx9dtjwj8hp";
    public static String HUAWEI_INTERSTITIAL_ID_1 = "testb4znbuh3n2";
    public static String HUAWEI_BANNER_ID_1 = "testw6vs28auh3";
    public static String jlzpPosIDHuawei;
    public static String InterteristalPosIDHUAWEI;
    public static String NativeExpressADHUAWEI;
    public static String SplashPosIDHUAWEI;


    public static String XIAOMAN_APP_KEY;
    /**
     * Starts as an empty array rather than null, so iterating it before assignment does nothing
     * instead of throwing.
     */
    public static String[] needPermissions = {};
    public static String URL;

    public static String MAIN_PATH = null;
    /**
     * Because the type is boxed and starts null, code that unboxes it, for example in an if
     * condition, throws NullPointerException until it is assigned.
     */
    public static Boolean isFirst = null;
    public static String IS_FIRST_OPEN = null;
    public static String IS_FIRST_OPEN_LOGIN = "IS_FIRST_OPEN_LOGIN";
    public static String IS_FIRST_OPEN_LOGIN_COUNT = "IS_FIRST_OPEN_LOGIN_COUNT";
    public static String IS_FIRST_PERMISSION = "IS_FIRST_PERMISSION";

    /**
     * A new list is built on every call, so callers may modify the result without affecting later
     * calls; it holds four entries.
     */
    public static List<String> getPackageNameSplashOnitNativeList() {
        List<String> list = new ArrayList<>();
        list.add("com.sjkscdjsq.app");
        list.add("com.sjcjdcys1.app");
        list.add("com.sjksjwgj.app");
        list.add("com.xycj.app");

        return list;
    }

    /**
     * 判断当前包名是否在原生广告包名列表中
     *
     * @return true 在列表中
     */
    public static boolean isUserPackageNameSplashOnitNativeList() {
        // Throws NullPointerException if RxApp.application has not been set yet, which applies to
        // every check below.
        String packageName = RxApp.application.getPackageName();
        for (String item : Constants.getPackageNameSplashOnitNativeList()
        ) {
            // Calling equals on the package name is safe because every list entry is a non-null
            // literal.
            if (packageName.equals(item)) {

                return true;


            }
        }
        return false;
    }

    /**
     * 广点通开屏广告白名单
     *
     * @return 包名列表
     */
    public static List<String> getHomePackageNameSplashOnitNativeListGDT() {
        // Six entries; this list is a superset of the four-entry list above, adding two packages.
        List<String> list = new ArrayList<>();
        list.add("com.sjkscdjsq.app");
        list.add("com.sjcjdcys1.app");
        list.add("com.sjcjdcys.app");
        list.add("com.sjksjwgj.app");
        list.add("com.ensjjsqlds.app");
        list.add("com.xycj.app");

        return list;
    }

    /**
     * 华为开屏广告白名单
     *
     * @return 包名列表
     */
    public static List<String> getHomePackageNameSplashOnitNativeListHUAWEI() {
        // The same six packages in the same order as the previous list, so the two home checks
        // always return the same answer.
        List<String> list = new ArrayList<>();
        list.add("com.sjkscdjsq.app");
        list.add("com.sjcjdcys1.app");
        list.add("com.sjcjdcys.app");
        list.add("com.sjksjwgj.app");
        list.add("com.ensjjsqlds.app");
        list.add("com.xycj.app");
        return list;
    }

    /**
     * 是否在广点通开屏广告白名单中
     *
     * @return true 在白名单中
     */
    public static boolean isUserHomePackageNameOnitNativeListGDT() {
        String packageName = RxApp.application.getPackageName();
        for (String item : Constants.getHomePackageNameSplashOnitNativeListGDT()
        ) {
            if (packageName.equals(item)) {
                return true;

            }
        }
        return false;
    }

    /**
     * 是否在华为开屏广告白名单中
     *
     * @return true 在白名单中
     */
    public static boolean isUserHomePackageNameOnitNativeListHUAWEI() {
        String packageName = RxApp.application.getPackageName();
        for (String item : Constants.getHomePackageNameSplashOnitNativeListHUAWEI()
        ) {
            if (packageName.equals(item)) {
                return true;

            }
        }
        return false;
    }

    /**
     * The list is the six-entry home list minus "com.sjkscdjsq.app". For that package, the home
     * check returns true while this one returns false; for "com.xycj.app", both return true.
     */
    public static boolean isUserUnHomePackageNameOnitNativeListGDT() {
        List<String> list = new ArrayList<>();
        list.add("com.sjcjdcys1.app");
        list.add("com.sjcjdcys.app");
        list.add("com.sjksjwgj.app");
        list.add("com.ensjjsqlds.app");
        list.add("com.xycj.app");
        String packageName = RxApp.application.getPackageName();
        for (String item : list
        ) {
            if (packageName.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same five entries as the previous method, so for any package the two "Un" checks agree.
     */
    public static boolean isUserUnHomePackageNameOnitNativeListHUAWEI() {
        List<String> list = new ArrayList<>();
        list.add("com.sjcjdcys1.app");
        list.add("com.sjcjdcys.app");

        list.add("com.sjksjwgj.app");
        list.add("com.ensjjsqlds.app");
        list.add("com.xycj.app");
        String packageName = RxApp.application.getPackageName();
        for (String item : list
        ) {
            if (packageName.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Three entries, all also in the six-entry home list; for "com.sjcjdcys.app", the home check
     * is true but this one is false.
     */
    public static boolean isUserGnkpGdt() {
        List<String> list = new ArrayList<>();
        list.add("com.sjkscdjsq.app");
        list.add("com.sjcjdcys1.app");
        list.add("com.xycj.app");
        String packageName = RxApp.application.getPackageName();
        for (String item : list
        ) {
            if (packageName.equals(item)) {
                return true;

            }
        }
        return false;
    }

    // 列表为空，始终返回 false
    public static boolean isUserGnkpHUAWEI() {
        List<String> list = new ArrayList<>();
        String packageName = RxApp.application.getPackageName();
        for (String item : list
        ) {
            if (packageName.equals(item)) {
                return true;

            }
        }
        return false;
    }

    /**
     * The running app's own package is appended last, so the list always has five entries, and a
     * contains check on it always matches the current package. If the current package is one of
     * the first four, it appears twice.
     */
    public static List<String> getPackageNameList() {
        List<String> list = new ArrayList<>();
        list.add("com.sjsjhfgj.app");
        list.add("com.sjwlcsds.app");
        list.add("com.sjkscdjsq.app");
        list.add("com.cdb.app");
        list.add(RxApp.application.getPackageName());
        return list;
    }
}
