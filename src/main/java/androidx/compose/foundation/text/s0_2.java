/*
 * Captures a string and ten other values for x0_2.o and issues that call on each invoke. It
 * appends the Composer and int passed in, and returns x0_2.o's result unchanged.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import textmodel.TextStyleKt;

public final class s0_2 implements Function2 {
    /**
     * The string is handed to x0_2.o as its first argument.
     */
    public final String c;
    public final Modifier d;
    public final TextStyleKt e;
    public final Function1 k;
    public final int n;
    public final boolean p;
    public final int q;
    public final int r;
    public final androidx.compose.ui.graphics.s1_2 s;
    public final int t;
    public final int x;

    public s0_2(String text,
            Modifier modifier,
            TextStyleKt style,
            Function1 onValueChange,
            int maxLines,
            boolean softWrap,
            int minLines,
            int overflow,
            androidx.compose.ui.graphics.s1_2 color,
            b4_2 __composingLambdaLegacyShadow,
            int start,
            int end) {
        this.c = text;
        this.d = modifier;
        this.e = style;
        this.k = onValueChange;
        this.n = maxLines;
        this.p = softWrap;
        this.q = minLines;
        this.r = overflow;
        this.s = color;
        this.t = start;
        this.x = end;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer converted = (Composer) p1;
        int realptr = ((Integer) p2).intValue();
        // The tenth argument is always null. Fields c through s come before it, and t and x follow
        // it, ahead of the Composer and int.
        return x0_2.o(
            c,
            d,
            e,
            k,
            n,
            p,
            q,
            r,
            s,
            null,
            t,
            x,
            converted, realptr
        );
    }
}
