/*
 * Injection hook that Hilt_Conversation reaches by casting its generated component.
 */
package com.zalrelin.messenger.conversation;

public interface ConversationInjector {
    void inject(Conversation conversation);
}
