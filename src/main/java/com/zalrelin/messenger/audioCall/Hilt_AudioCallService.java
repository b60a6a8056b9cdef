package com.zalrelin.messenger.audioCall;

import rj.h_2;

import tj.c_2;
import tj.e_2;

/**
 * Base service that lazily builds its component manager and injects members once.
 */
public abstract class Hilt_AudioCallService extends com.zalrelin.messenger.ui.PollingService implements c_2 {
    private volatile h_2 componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public final Object h0() {
        return getComponentManager().h0();
    }

    public final h_2 getComponentManager() {
        // Double-checked locking: componentManager is volatile, so the unlocked read sees a fully
        // built instance.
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

    protected h_2 createComponentManager() {
        return new h_2(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((AudioCallServiceInjector) h0()).injectService((AudioCallService) e_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection precedes super.onCreate so the superclass sees injected fields during its own
        // setup.
        inject();
        super.onCreate();
    }
}
