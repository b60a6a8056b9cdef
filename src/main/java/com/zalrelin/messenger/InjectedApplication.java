package com.zalrelin.messenger;

import component.GeneratedComponent;
import component.UnsafeCasts;

import componentmanager.ComponentHolder;
import componentmanager.ComponentSupplier;

import modules.ContextModule;

/**
 * Builds the app component lazily and injects the application before MessengerApplication.onCreate
 * runs.
 */
public abstract class InjectedApplication extends MessengerApplication implements GeneratedComponent {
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
    private final ComponentHolder componentHolder = new ComponentHolder(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder()
                    .contextModule(new ContextModule(InjectedApplication.this))
                    .build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return getComponentHolder().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so injected fields are set before startup code
        // uses them.
        injectMembers();
        super.onCreate();
    }

    public final ComponentHolder getComponentHolder() {
        return componentHolder;
    }
}
