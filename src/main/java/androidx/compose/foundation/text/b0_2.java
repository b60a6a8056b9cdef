/*
 * Holds the arguments for one call to f0_2.n so the call can be made later as a two-argument
 * function. The constructor copies most of its parameters into final fields. invoke rebuilds the
 * full twenty-two-argument call from those fields and adds the Composer and int it is handed. The
 * fields never change after construction, so each invoke repeats the same call apart from those
 * two trailing values.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.interaction.m_2;
import androidx.compose.foundation.text.input.internal.t_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.f1_2;

import textfield.ImeActions;
import textfield.KeyboardActions;
import textfield.TextLayoutCallback;

import kotlin.jvm.functions.Function2;

import textmodel.TextStyleKt;

public final class b0_2 implements Function2 {
    public final textfield.FieldState c;
    public final Modifier d;
    public final boolean e;
    public final boolean k;
    public final TextStyleKt n;
    public final g3_2 p;
    public final textfield.TextChangeHandler q;
    public final Function2 r;
    public final m_2 s;
    public final f1_2 t;
    public final t_2 x;
    public final textfield.FieldScrollState y;
    public final androidx.compose.foundation.y2_2 C;
    public final boolean X;
    public final int Y;
    public final int Z;
    public final int b1;

    /**
     * Fields are matched to parameters by the assignments below, not by their names: for example,
     * y holds scrollState and C holds overscrollEffect.
     */
    public b0_2(textfield.FieldState state,
            Modifier modifier,
            boolean enabled,
            boolean readOnly,
            KeyboardActions keyboardActions,
            TextStyleKt textStyle,
            g3_2 keyboardOptions,
            ImeActions imeActions,
            textfield.TextChangeHandler onTextChanged,
            Function2 decorationBox,
            m_2 interactionSource,
            f1_2 cursorBrush,
            t_2 textFieldState,
            TextLayoutCallback onTextLayout,
            textfield.FieldScrollState scrollState,
            androidx.compose.foundation.y2_2 overscrollEffect,
            boolean singleLine,
            int minLines,
            int maxLines,
            int imeAction) {
        this.c = state;
        this.d = modifier;
        this.e = enabled;
        this.k = readOnly;
        this.n = textStyle;
        this.p = keyboardOptions;
        this.q = onTextChanged;
        this.r = decorationBox;
        this.s = interactionSource;
        this.t = cursorBrush;
        this.x = textFieldState;
        this.y = scrollState;
        this.C = overscrollEffect;
        this.X = singleLine;
        this.Y = minLines;
        this.Z = maxLines;
        this.b1 = imeAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A non-Composer first argument or a non-Integer second argument throws
        // ClassCastException, and a null second argument throws on unboxing.
        Composer converted = (Composer) p1;
        int realptr = ((Integer) p2).intValue();
        // Arguments five, eight and fourteen are always null. The rest follow field order from c
        // through b1, with the Composer and int last.
        return f0_2.n(
            c,
            d,
            e,
            k,
            null,
            n,
            p,
            null,
            q,
            r,
            s,
            t,
            x,
            null,
            y,
            C,
            X,
            Y,
            Z,
            b1,
            converted, realptr
        );
    }
}
