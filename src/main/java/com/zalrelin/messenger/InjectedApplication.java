package com.zalrelin.messenger;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds the app component lazily and injects the application before MessengerApplication.onCreate
 * runs.
 */
public abstract class InjectedApplication extends MessengerApplication implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    protected void injectMembers() {
        // Guard makes injection happen at most once even if called repeatedly.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent()).injectApplication((SpruceApplication) UnsafeCasts.unsafeCast(this));    // cannot pass this directly
        }
    }

    /**
     * The supplier runs only when the component is first requested.
     */
    private final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder()
                    .applicationContextModule(new ApplicationContextModule(InjectedApplication.this))
                    .build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so injected fields are set before startup code
        // uses them.
        injectMembers();
        super.onCreate();
    }

    public final ApplicationComponentManager componentManager() {
        return componentHolder;
    }
}
