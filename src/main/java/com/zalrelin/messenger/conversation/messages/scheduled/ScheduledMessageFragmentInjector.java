/*
 * Contract the component fulfils so that a ScheduledMessageFragment can be injected through a
 * cast.
 */
package com.zalrelin.messenger.conversation.messages.scheduled;

public interface ScheduledMessageFragmentInjector {
  void injectScheduledMessageFragment(ScheduledMessageFragment scheduledMessageFragment);
}
