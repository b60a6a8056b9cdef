/*
 * Declares the one call that fills an Inbox fragment's injected fields.
 */
package com.zalrelin.messenger.inbox;

public interface InboxInjector {

    void injectInbox(Inbox inbox);
}
