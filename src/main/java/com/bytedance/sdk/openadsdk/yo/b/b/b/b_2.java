/*
 * Turns bridge messages into SplashAdListener callbacks: apply casts its argument to a
 * SparseArray, and b wraps it in a ValueSet and switches on the event code under key -99999987.
 * Code 111101 calls onSplashAdShow, 111102 calls onSplashAdClick and 111103 calls onSplashAdClose,
 * matching the arrays built by the sender b_2 in the yo.b.iz.b package. Other codes are ignored,
 * and null is returned in every case.
 */
package com.bytedance.sdk.openadsdk.yo.b.b.b;

import bridge.api.proto.value.core.util.ValueSetBuilder;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.yk.b.b.jc;

import java.util.function.Function;

public class b_2 implements Function {
    private final CSJSplashAd.SplashAdListener listener;

    public b_2(CSJSplashAd.SplashAdListener splashAdListener) {
        this.listener = splashAdListener;
    }

    @Override
    public Object apply(Object arg) {
        // An argument that is not a SparseArray throws ClassCastException here.
        return b((SparseArray<Object>) arg);
    }

    public Object b(SparseArray<Object> args) {
        if (listener == null) return null;
        if (args == null) return null;

        ValueSet values = ValueSetBuilder.from(args).build();
        switch (values.intValue(-99999987)) {
            case 111101:
                com.bytedance.sdk.openadsdk.yk.b.b.iz showInfo = new com.bytedance.sdk.openadsdk.yk.b.b.iz(jc.b(values.objectValue(0, Object.class)));
                listener.onSplashAdShow(showInfo);
                break;
            case 111102:
                com.bytedance.sdk.openadsdk.yk.b.b.iz clickInfo = new com.bytedance.sdk.openadsdk.yk.b.b.iz(jc.b(values.objectValue(0, Object.class)));
                listener.onSplashAdClick(clickInfo);
                break;
            case 111103:
                com.bytedance.sdk.openadsdk.yk.b.b.iz closeInfo = new com.bytedance.sdk.openadsdk.yk.b.b.iz(jc.b(values.objectValue(0, Object.class)));
                // The close type travels under key 1, beside the ad data under key 0, exactly as
                // the sender's two-argument b puts it.
                int type = values.intValue(1);
                listener.onSplashAdClose(closeInfo, type);
                break;
        }
        return null;
    }
}
