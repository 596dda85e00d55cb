// Stand-in for the CSJ ad SDK's ValueSet (com.bykv.vk.openvk.api.proto): a read-only view of the
// keyed values a bridge call carries. Written from the project's own bridge classes.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {

    /** The int stored under key, or 0 when the key is missing or holds no number. */
    int intValue(int key);

    /** The value under key when it is an instance of cls, else null. */
    <T> T objectValue(int key, Class<T> cls);
}
