/*
 * Extends NetworkActivity with one-shot injection of the activity as a
 * NotificationSettingsActivity through BaseActivityInjector. Both its own constructor listener and
 * NetworkActivityBase's listener call injectOnce, which dispatches to this override. Because the
 * override does not call super, NetworkActivityBase's injection of NetworkActivity does not run
 * for these instances.
 */
package com.zalrelin.messenger.ui;

import android.content.Context;

public abstract class InjectedNetworkActivity extends NetworkActivity {
    /**
     * Guards only this override; NetworkActivityBase's injected flag is never set here.
     */
    private boolean injected3 = false;

    InjectedNetworkActivity() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectedNetworkActivity.this.injectOnce();
            }
        });
    }

    @Override
    protected void injectOnce() {
        // The flag is set first, so the second listener call returns immediately.
        if (!this.injected3) {
            // The cast throws ClassCastException unless UnsafeCasts.unsafeCast(this) returns a
            // NotificationSettingsActivity.
            this.injected3 = true;
            ((BaseActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMembers((NotificationSettingsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
