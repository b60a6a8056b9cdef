/*
 * Packages the arguments for one call to f0_2.r as a two-argument function. Fifteen constructor
 * values go into final fields. Each invoke combines them with the Composer and int it is given, in
 * the exact order f0_2.r expects. Because the fields are final, calling invoke again repeats the
 * same call apart from those two trailing values.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.interaction.m_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.f1_2;

import textfield.ImeActions;
import textfield.KeyboardActions;
import textfield.TextLayoutCallback;

import kotlin.jvm.functions.Function2;

import textmodel.TextStyleKt;

public final class x_2 implements Function2 {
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
    public final textfield.FieldScrollState x;
    public final androidx.compose.foundation.y2_2 y;
    public final int C;
    public final int X;
    public final int Y;

    /**
     * Names and types differ here: x receives the parameter named textFieldState, which is typed
     * FieldScrollState, and y receives the parameter named scrollState, which is typed y2_2.
     */
    public x_2(textfield.FieldState state,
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
            TextLayoutCallback onTextLayout,
            textfield.FieldScrollState textFieldState,
            androidx.compose.foundation.y2_2 scrollState,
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
        this.C = minLines;
        this.X = maxLines;
        this.Y = imeAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both casts throw ClassCastException on other types, and a null second argument throws
        // when unboxed.
        Composer converted = (Composer) p1;
        int realptr = ((Integer) p2).intValue();
        // Arguments five, eight and thirteen are always null. The other positions take the fields
        // in declaration order, followed by the Composer and int.
        return f0_2.r(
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
            null,
            x,
            y,
            C,
            X,
            Y,
            converted, realptr
        );
    }
}
