/*
 * Maps bridge messages to TTDrawFeedAd.DrawVideoListener: the array passed to apply is wrapped in
 * a ValueSet, and its code under -99999987 picks onClick for 171101 or onClickRetry for 171102.
 * Nothing besides the code is read, and other codes are ignored. A null listener makes every call
 * a no-op that returns null.
 */
package com.bytedance.sdk.openadsdk.yv.b.b.b;

import bridge.api.proto.value.core.util.ValueSetBuilder;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.function.Function;

public class b_2 implements Function {
    private final TTDrawFeedAd.DrawVideoListener listener;

    public b_2(TTDrawFeedAd.DrawVideoListener drawVideoListener) {
        this.listener = drawVideoListener;
    }

    @Override
    public Object apply(Object arg) {
        return b((SparseArray<Object>) arg);
    }

    public Object b(SparseArray<Object> args) {
        if (listener == null) return null;
        ValueSet values = ValueSetBuilder.from(args).build();
        switch (values.intValue(-99999987)) {
            case 171101:
                listener.onClick();
                break;
            case 171102:
                listener.onClickRetry();
                break;
        }
        return null;
    }
}
