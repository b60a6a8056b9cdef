package com.zalrelin.messenger.conversation.messages.scheduled;

import com.zalrelin.messenger.domain.interactor.FetchScheduledMessagesUseCase;

import dagger.MembersInjector;

public final class ScheduledMessagesFragmentMembersInjector implements MembersInjector<ScheduledMessagesFragment> {
  /**
   * Writes the fetch use case straight into the fragment field, so the field must stay visible to
   * this package.
   */
  public static void injectInteractor(ScheduledMessagesFragment instance,
      FetchScheduledMessagesUseCase fetchScheduledMessagesUseCase) {
    instance.scheduledMessages = fetchScheduledMessagesUseCase;
  }
}
