/*
 * Sends the draw video events as two-entry SparseArrays holding the code under -99999987 and
 * Void.class under -99999985; a null handler becomes FunctionDefaults.EMPTY.
 */
package com.bytedance.sdk.openadsdk.yv.b.iz.b;

import bridge.api.proto.value.core.util.FunctionDefaults;

import android.util.SparseArray;

import java.util.function.Function;

public class b_2 {
    private final Function<SparseArray<Object>, Object> handler;

    public b_2(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler == null ? FunctionDefaults.EMPTY : handler;
    }


    /**
     * b() sends 171102, which the receiver maps to onClickRetry, while iz() below sends 171101,
     * which the receiver maps to onClick.
     */
    public void b() {
        SparseArray<Object> args = new SparseArray<>(2);
        args.put(-99999987, 171102);
        args.put(-99999985, Void.class);
        handler.apply(args);
    }


    public void iz() {
        SparseArray<Object> args = new SparseArray<>(2);
        args.put(-99999987, 171101);
        args.put(-99999985, Void.class);
        handler.apply(args);
    }

}
