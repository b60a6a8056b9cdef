package com.zalrelin.messenger.conversation.messages;

/**
 * Contract that Hilt_Messages casts its component to before injecting Messages.
 */
public interface MessagesInjector {
  void inject(Messages messages);
}
