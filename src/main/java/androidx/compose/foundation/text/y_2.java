/*
 * Adapts f0_2.c to a no-argument Action0. Nine values are captured at construction, and each
 * invoke passes them unchanged, returning f0_2.c's result. The same captured values are reused on
 * every invoke.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.input.internal.selection.d0_2;
import androidx.compose.ui.platform.t1_2;

import functions.Action0;
import textfield.KeyboardActions;

public final class y_2 implements Action0 {
    public final androidx.compose.foundation.text.input.internal.p6_2 c;
    public final d0_2 d;
    public final metrics.Density e;
    public final t1_2 k;
    public final f0_2$c n;
    public final direction.LayoutDirection p;
    public final boolean q;
    public final boolean r;
    public final boolean s;

    public y_2(androidx.compose.foundation.text.input.internal.p6_2 inputState,
            KeyboardActions keyboardActions,
            d0_2 selectionState,
            metrics.Density density,
            t1_2 focusRequester,
            f0_2$c contentBlock,
            direction.LayoutDirection layoutDirection,
            boolean enabled,
            boolean readOnly,
            boolean singleLine) {
        this.c = inputState;
        this.d = selectionState;
        this.e = density;
        this.k = focusRequester;
        this.n = contentBlock;
        this.p = layoutDirection;
        this.q = enabled;
        this.r = readOnly;
        this.s = singleLine;
    }

    @Override
    public final Object invoke() {
        // The second argument is always null. The captured fields fill the remaining positions in
        // their declaration order, c through s.
        return f0_2.c(
            c,
            null,
            d,
            e,
            k,
            n,
            p,
            q,
            r,
            s
        );
    }
}
