package com.zalrelin.messenger.ui;

import android.content.Context;

/**
 * Replaces the inherited FrameActivity injection, because super.injectOnce is never called.
 */
abstract class BaseDialogActivity extends FrameActivity {
    private boolean injected5 = false;

    BaseDialogActivity() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                BaseDialogActivity.this.injectOnce();
            }
        });
    }

    @Override
    protected void injectOnce() {
        // Listeners from every class in the chain call this override, so the flag keeps injection
        // to one run.
        if (!this.injected5) {
            // The cast throws ClassCastException unless tj.e_2.a(this) returns a
            // TransparentDialogThemeActivity.
            this.injected5 = true;
            ((TransparentDialogActivityInjector) ((tj.c_2) tj.e_2.a(this)).h0()).injectMembers((TransparentDialogThemeActivity) tj.e_2.a(this));
        }
    }
}
