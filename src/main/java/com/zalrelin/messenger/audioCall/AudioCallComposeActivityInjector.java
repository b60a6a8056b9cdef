package com.zalrelin.messenger.audioCall;

/**
 * Implemented by the component that fills AudioCallComposeActivity's injected fields.
 */
public interface AudioCallComposeActivityInjector {
    void injectActivity(AudioCallComposeActivity injectionTarget);
}
