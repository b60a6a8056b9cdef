package com.zalrelin.messenger.ui;

import android.content.Context;

/**
 * Replaces the base injection entirely, because super.injectOnce is never called.
 */
public abstract class InjectedNetworkActivity extends NetworkActivity {
    private boolean injected3 = false;

    InjectedNetworkActivity() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                InjectedNetworkActivity.this.injectOnce();
            }
        });
    }

    @Override
    protected void injectOnce() {
        // Both the base listener and this one call this override, so the flag prevents a second
        // injection.
        if (!this.injected3) {
            // The cast throws ClassCastException unless tj.e_2.a(this) returns a
            // NotificationSettingsActivity.
            this.injected3 = true;
            ((BaseActivityInjector) ((tj.c_2) tj.e_2.a(this)).h0()).injectMembers((NotificationSettingsActivity) tj.e_2.a(this));
        }
    }
}
