/*
 * Declares the one call that fills a StartVideoCall fragment's injected fields.
 */
package com.zalrelin.messenger.inbox.fabVideoCall;

public interface StartVideoCallInjector {

    void injectStartVideoCall(StartVideoCall startVideoCall);
}
