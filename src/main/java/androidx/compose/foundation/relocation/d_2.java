/*
 * Static entry points that pass straight through to e_2, with each argument unchanged.
 */
package androidx.compose.foundation.relocation;

import androidx.compose.ui.Modifier;

public final class d_2 {
    public static final a_2 a() {
        return e_2.a();
    }

    public static final Modifier b(Modifier $this$bringIntoViewModifier, a_2 bringIntoViewSpec) {
        return e_2.b($this$bringIntoViewModifier, bringIntoViewSpec);
    }
}
