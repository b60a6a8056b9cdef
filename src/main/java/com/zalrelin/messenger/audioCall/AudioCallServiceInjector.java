package com.zalrelin.messenger.audioCall;

/**
 * Implemented by the component that fills AudioCallService's injected fields.
 */
public interface AudioCallServiceInjector {
    void injectService(AudioCallService injectionTarget);
}
