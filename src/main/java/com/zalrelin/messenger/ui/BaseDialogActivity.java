/*
 * Adds one-shot member injection of the activity as a TransparentDialogThemeActivity on top of
 * FrameActivity. The constructor registers a context-available listener that calls injectOnce, and
 * the injected5 flag limits the injection to a single run per instance.
 */
package com.zalrelin.messenger.ui;

import android.content.Context;

abstract class BaseDialogActivity extends FrameActivity {
    /**
     * Kept separate from any superclass flag, so only this override's injection is guarded by it.
     */
    private boolean injected5 = false;

    BaseDialogActivity() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseDialogActivity.this.injectOnce();
            }
        });
    }

    @Override
    protected void injectOnce() {
        // The flag is set before the injector call, so a call that throws still leaves the
        // activity marked as injected.
        if (!this.injected5) {
            // The cast throws ClassCastException unless UnsafeCasts.unsafeCast(this) returns a
            // TransparentDialogThemeActivity.
            this.injected5 = true;
            ((TransparentDialogActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMembers((TransparentDialogThemeActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
