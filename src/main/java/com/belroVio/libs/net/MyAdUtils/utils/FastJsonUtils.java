package com.belroVio.libs.net.MyAdUtils.utils;

import com.alibaba.fastjson.JSON;

public class FastJsonUtils {

    /**
     * JSON text of the object; null gives null.
     */
    public static String convertObjectToJSON(Object object) {
        if (object == null) {
            return null;
        }
        return JSON.toJSONString(object);
    }
}
