/*
 * Contract the component fulfils so that an EditScheduledMessage can be injected through a cast.
 */
package com.zalrelin.messenger.conversation.messages.scheduled.edit;

public interface EditScheduledMessageInjector {
  void injectEditScheduledMessage(EditScheduledMessage editScheduledMessage);
}
