package com.belroVio.libs.net.basehttp;

import com.belroVio.libs.net.listeners.OnHttpListener;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.Retrofit;

/**
 * One request: its base URL, the listener that gets the result and the object it belongs to. The
 * fields a subclass declares are the form fields sent (see object2Map).
 */
public abstract class CoobyApi {
    private String baseUrl;
    private OnHttpListener listener;
    private Object rxObject;

    public CoobyApi(OnHttpListener listener, Object rxObject) {
        this.listener = listener;
        this.rxObject = rxObject;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public OnHttpListener getListener() {
        return listener;
    }

    public Object getRxObject() {
        return rxObject;
    }

    /**
     * The instance fields of obj's class and its superclasses below CoobyApi, by field name. Null
     * values are left out (Retrofit's @FieldMap refuses them), as are static fields.
     */
    public Map<String, Object> object2Map(Object obj) {
        Map<String, Object> map = new HashMap<>();
        if (obj == null) {
            return map;
        }
        for (Class<?> c = obj.getClass(); c != null && c != CoobyApi.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || map.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(obj);
                    if (value != null) {
                        map.put(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

    public abstract Flowable getFlowable(Retrofit retrofit);
}
