/*
 * Builds the splash card messages that the card receiver dispatches on: b() sends 112102 for
 * click, iz() sends 112103 for close, and b(data) sends 121201 for ready to show with the ad data
 * under key 0. Each call builds a new SparseArray sized to its entries and applies the handler,
 * which the constructor swaps for FunctionDefaults.EMPTY when null.
 */
package com.bytedance.sdk.openadsdk.yo.b.iz.b;

import bridge.api.proto.value.core.util.FunctionDefaults;

import android.util.SparseArray;

import java.util.function.Function;

public class iz {
    private final Function<SparseArray<Object>, Object> handler;

    public iz(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler == null ? FunctionDefaults.EMPTY : handler;
    }

    public void b() {
        SparseArray<Object> args = new SparseArray<>(2);
        args.put(-99999987, 112102);
        args.put(-99999985, Void.class);
        handler.apply(args);
    }

    public void b(com.bytedance.sdk.openadsdk.yk.qp.iz.iz splashAdData) {
        SparseArray<Object> args = new SparseArray<>(3);
        args.put(0, splashAdData);
        args.put(-99999987, 121201);
        args.put(-99999985, Void.class);
        handler.apply(args);
    }

    public void iz() {
        SparseArray<Object> args = new SparseArray<>(2);
        args.put(-99999987, 112103);
        args.put(-99999985, Void.class);
        handler.apply(args);
    }
}
