/*
 * Does the same kind of dispatch for SplashCardListener: 112102 calls onSplashCardClick, 112103
 * calls onSplashCardClose, and 121201 wraps the object under key 0 and calls
 * onSplashCardReadyToShow. These codes match the arrays built by iz in the yo.b.iz.b package.
 * Unknown codes fall through, and null is returned in every case.
 */
package com.bytedance.sdk.openadsdk.yo.b.b.b;

import bridge.api.proto.value.core.util.ValueSetBuilder;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.yk.b.b.jc;

import java.util.function.Function;

public class iz implements Function {
    private final CSJSplashAd.SplashCardListener listener;

    public iz(CSJSplashAd.SplashCardListener splashCardListener) {
        this.listener = splashCardListener;
    }

    @Override
    public Object apply(Object arg) {
        return b((SparseArray<Object>) arg);
    }

    public Object b(SparseArray<Object> args) {
        if (listener == null) return null;
        ValueSet values = ValueSetBuilder.from(args).build();
        switch (values.intValue(-99999987)) {
            case 112102:
                listener.onSplashCardClick();
                break;
            case 112103:
                listener.onSplashCardClose();
                break;
            // Only this code reads key 0; the click and close codes carry no payload.
            case 121201:
                com.bytedance.sdk.openadsdk.yk.b.b.iz splashAdInfo = new com.bytedance.sdk.openadsdk.yk.b.b.iz(jc.b(values.objectValue(0, Object.class)));
                listener.onSplashCardReadyToShow(splashAdInfo);
                break;
        }
        return null;
    }
}
