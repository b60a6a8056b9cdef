package com.zalrelin.messenger.audioCall;

import android.content.Context;

import com.zalrelin.messenger.ui.NetworkActivity;

/**
 * Base activity that injects members once, through the component reached from this activity.
 */
public abstract class Hilt_AudioCallComposeActivity extends NetworkActivity {
    /**
     * Guards against a second injection when the context callback fires again.
     */
    private boolean injected2 = false;

    Hilt_AudioCallComposeActivity() {
        registerInjector();
    }

    // Injects members as soon as the activity has a context.
    private void registerInjector() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_AudioCallComposeActivity.this.injectOnce();
            }
        });
    }

    @Override
    protected void injectOnce() {
        // The component comes from UnsafeCasts.unsafeCast(this) cast to GeneratedComponentManagerHolder, so that object must implement
        // GeneratedComponentManagerHolder.
        if (!injected2) {
            injected2 = true;
            ((AudioCallComposeActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivity((AudioCallComposeActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
