/*
 * Static helpers that each write one use case straight into a ScheduledMessageFragment field, so
 * those fields must be visible from this package.
 */
package com.zalrelin.messenger.conversation.messages.scheduled;

import com.zalrelin.messenger.domain.interactor.DeleteScheduledMessageUseCase;
import com.zalrelin.messenger.domain.interactor.FetchScheduledMessagesUseCase;

import dagger.MembersInjector;

public final class ScheduledMessageFragmentMembersInjector implements MembersInjector<ScheduledMessageFragment> {
  /**
   * Despite its name, it sets the fragment's deleteScheduledMessageUseCase field; a null argument
   * is stored unchanged.
   */
  public static void injectScheduledInteractor(ScheduledMessageFragment instance,
      DeleteScheduledMessageUseCase deleteScheduledMessageUseCase) {
    instance.deleteScheduledMessageUseCase = deleteScheduledMessageUseCase;
  }

  /**
   * Stores the fetch use case in the field named scheduledMessages.
   */
  public static void injectInteractor(ScheduledMessageFragment instance,
      FetchScheduledMessagesUseCase fetchScheduledMessagesUseCase) {
    instance.scheduledMessages = fetchScheduledMessagesUseCase;
  }
}
