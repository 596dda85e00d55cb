// Stand-in for the CSJ ad SDK's ValueSetBuilder (bridge.api.proto.value.core.util): builds a
// ValueSet over the SparseArray a bridge sender hands to its receiver.
package bridge.api.proto.value.core.util;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class ValueSetBuilder {

    private final SparseArray<Object> values = new SparseArray<>();

    /** A builder holding a copy of args; null args give an empty set (no event code, so no call). */
    public static ValueSetBuilder from(SparseArray<Object> args) {
        ValueSetBuilder builder = new ValueSetBuilder();
        if (args != null) {
            for (int i = 0; i < args.size(); i++) {
                builder.values.put(args.keyAt(i), args.valueAt(i));
            }
        }
        return builder;
    }

    public ValueSet build() {
        final SparseArray<Object> copy = values.clone();
        return new ValueSet() {
            @Override
            public int intValue(int key) {
                Object value = copy.get(key);
                return value instanceof Number ? ((Number) value).intValue() : 0;
            }

            @Override
            public <T> T objectValue(int key, Class<T> cls) {
                Object value = copy.get(key);
                return cls.isInstance(value) ? cls.cast(value) : null;
            }
        };
    }
}
