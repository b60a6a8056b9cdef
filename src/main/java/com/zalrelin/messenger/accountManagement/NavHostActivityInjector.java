package com.zalrelin.messenger.accountManagement;

/**
 * Implemented by the component that fills NavHostActivity's injected fields.
 */
public interface NavHostActivityInjector {
    void injectActivity(NavHostActivity injectionTarget);
}
