package com.belroVio.libs.bean;

import java.io.Serializable;

/**
 * Logged-in user record, stored as JSON (fastjson) under prefs "user_info_sp" / "user_json".
 */
public class User implements Serializable {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
