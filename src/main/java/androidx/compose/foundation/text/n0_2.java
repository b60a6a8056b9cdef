/*
 * Holds the arguments for one call to x0_2.n and replays it as a two-argument function. The
 * constructor stores seventeen values in final fields. Each invoke passes them back in a fixed
 * order, adds the Composer and int it receives, and returns whatever x0_2.n returns. Nothing is
 * recomputed between calls, so any change to these inputs needs a new instance.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.m_2;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import textmodel.TextLayoutState;
import textmodel.TextStyleKt;

public final class n0_2 implements Function2 {
    public final Modifier c;
    public final TextLayoutState d;
    public final Function1 e;
    public final boolean k;
    public final Map n;
    public final TextStyleKt p;
    public final int q;
    public final boolean r;
    public final int s;
    public final int t;
    public final m_2.b_2 x;
    public final fonts.FontStyle y;
    public final androidx.compose.ui.graphics.s1_2 C;
    public final Function1 X;
    public final int Y;
    public final int Z;
    public final int b1;

    /**
     * Parameter names are not a reliable guide: fields are assigned in order, so Y, Z and b1 take
     * start, end and flags.
     */
    public n0_2(Modifier modifier,
            TextLayoutState layoutState,
            Function1 onValueChange,
            boolean softWrap,
            Map fontFamilyResolver,
            TextStyleKt textStyle,
            int maxLines,
            boolean singleLine,
            int minLines,
            int overflow,
            m_2.b_2 fontWeight,
            fonts.FontStyle fontStyle,
            androidx.compose.ui.graphics.s1_2 color,
            Function1 onTextLayout,
            b4_2 __composingLambdaLegacyShadow,
            int start,
            int end,
            int flags) {
        this.c = modifier;
        this.d = layoutState;
        this.e = onValueChange;
        this.k = softWrap;
        this.n = fontFamilyResolver;
        this.p = textStyle;
        this.q = maxLines;
        this.r = singleLine;
        this.s = minLines;
        this.t = overflow;
        this.x = fontWeight;
        this.y = fontStyle;
        this.C = color;
        this.X = onTextLayout;
        this.Y = start;
        this.Z = end;
        this.b1 = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Casting fails with ClassCastException on the wrong types, and a null second argument
        // fails when it is unboxed.
        Composer converted = (Composer) p1;
        int realptr = ((Integer) p2).intValue();
        // The fifteenth argument is always the literal null. The others are the fields c through
        // b1 in declaration order, then the Composer and int.
        return x0_2.n(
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
            x,
            y,
            C,
            X,
            null,
            Y,
            Z,
            b1,
            converted, realptr
        );
    }
}
