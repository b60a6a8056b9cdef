/*
 * Contract that Hilt_ConversationDetail casts its component to, for injecting ConversationDetail.
 */
package com.zalrelin.messenger.conversation.detail;

public interface ConversationDetailInjector {
  void inject(ConversationDetail conversationDetail);
}
