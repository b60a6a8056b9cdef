/*
 * Contract the component fulfils so that a ScheduledMessagesFragment can be injected through a
 * cast.
 */
package com.zalrelin.messenger.conversation.messages.scheduled;

public interface ScheduledMessagesInjector {
  void injectScheduledMessagesFragment(ScheduledMessagesFragment scheduledMessagesFragment);
}
