/*
 * Click listener that passes each clicked view, with its stored l_2, to the static l_2.e.
 */
package com.skydoves.balloon;

import android.view.View;

public final class h_2 implements View.OnClickListener {
    public final l_2 c;

    public h_2(b0_2 builder, l_2 balloon) {
        super();
        this.c = balloon;
    }

    @Override
    public final void onClick(View view) {
        l_2.e(null, this.c, view);
    }
}
