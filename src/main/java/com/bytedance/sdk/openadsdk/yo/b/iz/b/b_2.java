/*
 * Sender side of the splash ad callbacks: each method fills a fresh SparseArray with the ad data
 * under key 0, the event code under -99999987 and Void.class under -99999985, then passes it to
 * the handler. b(data) sends 111101 for show, iz(data) sends 111102 for click, and b(data,
 * adnType) sends 111103 for close with the type under key 1.
 */
package com.bytedance.sdk.openadsdk.yo.b.iz.b;

import bridge.api.proto.value.core.util.FunctionDefaults;

import android.util.SparseArray;

import java.util.function.Function;

public class b_2 {
    private final Function<SparseArray<Object>, Object> handler;

    public b_2(Function<SparseArray<Object>, Object> handler) {
        // A null handler is replaced by FunctionDefaults.EMPTY, so the send methods never need a
        // null check.
        this.handler = handler == null ? FunctionDefaults.EMPTY : handler;
    }

    public void b(com.bytedance.sdk.openadsdk.yk.qp.iz.iz splashAdData) {
        SparseArray<Object> args = new SparseArray<>(3);
        args.put(0, splashAdData);
        args.put(-99999987, 111101);
        args.put(-99999985, Void.class);
        handler.apply(args);
    }

    public void b(com.bytedance.sdk.openadsdk.yk.qp.iz.iz splashAdData, int adnType) {
        SparseArray<Object> args = new SparseArray<>(4);
        args.put(0, splashAdData);
        args.put(1, adnType);
        args.put(-99999987, 111103);
        args.put(-99999985, Void.class);
        handler.apply(args);
    }

    public void iz(com.bytedance.sdk.openadsdk.yk.qp.iz.iz splashAdData) {
        SparseArray<Object> args = new SparseArray<>(3);
        args.put(0, splashAdData);
        args.put(-99999987, 111102);
        args.put(-99999985, Void.class);
        handler.apply(args);
    }
}
