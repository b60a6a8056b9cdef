/*
 * Adds one-shot injection of the activity as a MainActivity through MainActivityInjector, on top
 * of NotificationSettingsActivity. The constructor's context-available listener calls injectOnce.
 * The override does not call super, so on this path injection comes only from this class.
 */
package com.zalrelin.messenger.ui;

import android.content.Context;

abstract class MainActivityBase extends NotificationSettingsActivity {
    /**
     * Set before the injector runs, so a repeated listener call does nothing.
     */
    private boolean injected4 = false;

    MainActivityBase() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                MainActivityBase.this.injectOnce();
            }
        });
    }

    @Override
    protected void injectOnce() {
        if (!this.injected4) {
            // The cast throws ClassCastException unless UnsafeCasts.unsafeCast(this) returns a MainActivity.
            this.injected4 = true;
            ((MainActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMembers((MainActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
