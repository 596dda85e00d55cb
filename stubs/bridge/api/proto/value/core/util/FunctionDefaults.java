// Stand-in for the CSJ ad SDK's FunctionDefaults (bridge.api.proto.value.core.util): the handler a
// bridge sender uses when it is given none.
package bridge.api.proto.value.core.util;

import android.util.SparseArray;

import java.util.function.Function;

public final class FunctionDefaults {

    /** Takes any call and answers null. */
    public static final Function<SparseArray<Object>, Object> EMPTY = new Function<SparseArray<Object>, Object>() {
        @Override
        public Object apply(SparseArray<Object> args) {
            return null;
        }
    };

    private FunctionDefaults() {
    }
}
