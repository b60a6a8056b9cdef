/*
 * Base service that injects AudioCallService's members at the start of onCreate, before the
 * superclass's onCreate runs. inject gets the Hilt service component through the lazily created
 * component manager and passes the service to AudioCallServiceInjector. The manager is built at
 * most once under a lock, and the injected flag prevents a second injection.
 */
package com.zalrelin.messenger.audioCall;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AudioCallService extends com.zalrelin.messenger.ui.PollingService implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager sees a fully constructed
     * manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            Object obj = lock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void inject() {
        // The flag is set before injecting, so a repeated onCreate or a direct call to inject is a
        // no-op.
        if (!injected) {
            injected = true;
            ((AudioCallServiceInjector) generatedComponent()).injectService((AudioCallService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injects before super.onCreate, so the injected fields are already set when
        // PollingService's onCreate runs.
        inject();
        super.onCreate();
    }
}
