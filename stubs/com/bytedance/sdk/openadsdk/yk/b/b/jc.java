// Part of the CSJ ad SDK stand-in: turns the object a bridge call carries back into the SDK-side
// splash ad (yk.qp.iz.iz), as the project's splash/card receivers expect.
package com.bytedance.sdk.openadsdk.yk.b.b;

public final class jc {

    private jc() {
    }

    /** The splash ad data in o, or null when o is something else. */
    public static com.bytedance.sdk.openadsdk.yk.qp.iz.iz b(Object o) {
        return o instanceof com.bytedance.sdk.openadsdk.yk.qp.iz.iz ? (com.bytedance.sdk.openadsdk.yk.qp.iz.iz) o : null;
    }
}
