/*
 * Contract the component fulfils so that a ConversationActivity can be injected through a cast.
 */
package com.zalrelin.messenger.conversation.provider;

public interface ConversationActivityInjector {
  void injectConversationActivity(ConversationActivity conversationActivity);
}
