/*
 * Stores thirteen values for a call to x0_2.b and makes that call each time it is invoked with a
 * Composer and an int. The fields are final and set only in the constructor, so repeated invokes
 * differ only in the two values passed in.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import textmodel.TextLayoutState;
import textmodel.TextStyleKt;

public final class q0_2 implements Function2 {
    public final TextLayoutState c;
    public final Modifier d;
    public final TextStyleKt e;
    public final Function1 k;
    public final int n;
    public final boolean p;
    public final int q;
    public final int r;
    public final Map s;
    public final androidx.compose.ui.graphics.s1_2 t;
    public final int x;
    public final int y;
    public final int C;

    public q0_2(TextLayoutState layoutState,
            Modifier modifier,
            TextStyleKt onValueChange,
            Function1 onImeAction,
            int maxLines,
            boolean softWrap,
            int minLines,
            int overflow,
            Map fontFamilyResolver,
            androidx.compose.ui.graphics.s1_2 color,
            b4_2 __composingLambdaLegacyShadow,
            int start,
            int end,
            int flags) {
        this.c = layoutState;
        this.d = modifier;
        this.e = onValueChange;
        this.k = onImeAction;
        this.n = maxLines;
        this.p = softWrap;
        this.q = minLines;
        this.r = overflow;
        this.s = fontFamilyResolver;
        this.t = color;
        this.x = start;
        this.y = end;
        this.C = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Wrong argument types throw ClassCastException, and a null Integer throws on unboxing.
        Composer converted = (Composer) p1;
        int realptr = ((Integer) p2).intValue();
        // The eleventh argument is always null. The fields follow in declaration order around it,
        // and the Composer and int come last.
        return x0_2.b(
            c,
            d,
            e,
            k,
            n,
            p,
            q,
            r,
            s,
            t,
            null,
            x,
            y,
            C,
            converted, realptr
        );
    }
}
