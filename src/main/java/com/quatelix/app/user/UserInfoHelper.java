/*
 * Reads the login record saved as JSON under key "user_json" in preferences file "user_info_sp".
 * hasUser only tests whether that string is present, while getUser also parses it into a User.
 */
package com.quatelix.app.user;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.bean.User;
import com.quatelix.app.utils.PrefsReader;

/**
 * 获取用户信息帮助类
 */

public class UserInfoHelper {

    // 获取登录信息
    public static User getUser(Context context) {
        String userJson = PrefsReader.getString(context, "user_info_sp",
                "user_json");
        // A missing or empty string returns null, so callers must null-check getUser.
        if (TextUtils.isEmpty(userJson)) {
            return null;
        }
        // fastjson parsing of malformed text throws rather than returning null.
        return JSON.parseObject(userJson, User.class);
    }

    // 判断是否登录
    public static boolean hasUser(Context context) {
        String userJson = PrefsReader.getString(context, "user_info_sp",
                "user_json");
        // Non-empty text counts as logged in even if it would not parse, so hasUser can be true
        // while getUser throws.
        return !TextUtils.isEmpty(userJson);
    }
}
