/*
 * Builds a fixed list of language entries, each pairing a Chinese label with a short code string.
 * A second method reduces that same list to the value that getName returns for each entry.
 */
package com.belroVio.libs.net.MyAdUtils.tencent.utils;

import com.belroVio.libs.net.MyAdUtils.tencent.bean.LanguageBean;

import java.util.ArrayList;

public class LangeuageListUtils {

    //更多语言
    public static ArrayList<LanguageBean> moreLangeuageListData(){
        // A new list is built on every call, so a caller can change the returned list without
        // affecting later calls.
        ArrayList<LanguageBean> mList = new ArrayList<>();

        // Entries are added in this fixed order, and callers see them in the same order.
        mList.add(new LanguageBean("中文(简体)","zh"));
        mList.add(new LanguageBean("英语","en"));
        mList.add(new LanguageBean("中文(繁体)","cht"));
        mList.add(new LanguageBean("扎扎其语","zaz"));
        mList.add(new LanguageBean("日语","jp"));
        mList.add(new LanguageBean("加拿大法语","frn"));
        mList.add(new LanguageBean("中古法语","frm"));
        mList.add(new LanguageBean("祖鲁语","zul"));
        mList.add(new LanguageBean("爪哇语","jav"));
        mList.add(new LanguageBean("印尼语","id"));
        mList.add(new LanguageBean("意第绪语","yid"));
        mList.add(new LanguageBean("印古什语","ing"));
        mList.add(new LanguageBean("约鲁巴语","yor"));
        mList.add(new LanguageBean("西班牙文","spa"));
        mList.add(new LanguageBean("意大利语","it"));
        mList.add(new LanguageBean("德语","de"));
        mList.add(new LanguageBean("土耳其语","tr"));
        mList.add(new LanguageBean("俄语","ru"));
        mList.add(new LanguageBean("葡萄牙语","pt"));
        mList.add(new LanguageBean("越南语","vie"));
        mList.add(new LanguageBean("马来语","may"));
        mList.add(new LanguageBean("泰语","th"));

        return mList;
    }

    public static ArrayList<String> moreLangeuageListTypeData(){
        ArrayList<String> mList = new ArrayList<>();

        // Rebuilds the full list, so the result has the same 22 entries in the same order, and
        // index i here matches index i there.
        for (LanguageBean bean : moreLangeuageListData()) {
            mList.add(bean.getName());
        }

        return mList;
    }

}
