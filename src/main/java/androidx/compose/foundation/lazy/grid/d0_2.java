/*
 * Turns a three-argument call into a call to e0_2$a.c. The object fixes four values when it is
 * built, and each invoke appends the index, line and callback it receives.
 */
package androidx.compose.foundation.lazy.grid;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class d0_2 implements Function3 {
    public final androidx.compose.foundation.lazy.layout.m0_2 c;
    public final long d;
    public final int e;
    public final int k;

    public d0_2(androidx.compose.foundation.lazy.layout.m0_2 measureState,
            long constraints,
            int span,
            int slotIndex) {
        this.c = measureState;
        this.d = constraints;
        this.e = span;
        this.k = slotIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The casts throw ClassCastException on other types, and a null integer argument throws on
        // unboxing.
        int index = ((Integer) p1).intValue();
        int line = ((Integer) p2).intValue();
        Function1 onMeasured = (Function1) p3;
        return e0_2$a.c(c, d, e, k, index, line, onMeasured);
    }
}
