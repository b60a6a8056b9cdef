package com.zalrelin.messenger.contacts.edit;

/**
 * Field injector for Frame, reached by casting the component from h0.
 */
public interface FrameInjector {
    void inject(Frame frame);
}
