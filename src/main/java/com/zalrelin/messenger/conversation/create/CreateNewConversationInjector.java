/*
 * Injection hook that Hilt_CreateNewConversation reaches by casting its generated component.
 */
package com.zalrelin.messenger.conversation.create;

public interface CreateNewConversationInjector {
    void inject(CreateNewConversation createNewConversation);
}
