/*
 * Abstract Application layer that owns the app-wide Dagger component and injects the application's
 * fields before the rest of startup. The component is built by DaggerAppComponent with an
 * ApplicationContextModule that wraps this app. onCreate first runs injectMembers, which casts
 * that component to ApplicationInjector, and then hands control to MessengerApplication.onCreate.
 */
package com.zalrelin.messenger;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectedApplication extends MessengerApplication implements GeneratedComponentManager<Object> {
    private boolean injected = false;

    protected void injectMembers() {
        // The flag limits injection to at most once, even if injectMembers is called again later.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent()).injectApplication((SpruceApplication) UnsafeCasts.unsafeCast(this));    // cannot pass this directly
        }
    }

    /**
     * The manager calls the supplier on the first request and keeps the component it returns.
     * Because this is a field initializer, the holder exists before onCreate asks for the
     * component.
     */
    private final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder()
                    .contextModule(new ApplicationContextModule(InjectedApplication.this))
                    .build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return getComponentHolder().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate so that injected fields such as workerFactory are set before
        // MessengerApplication's setup steps run.
        injectMembers();
        super.onCreate();
    }

    public final ApplicationComponentManager getComponentHolder() {
        return componentHolder;
    }
}
