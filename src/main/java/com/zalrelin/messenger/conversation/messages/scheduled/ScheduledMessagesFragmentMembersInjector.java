/*
 * Fills a ScheduledMessagesFragment's fetch use case from a Provider, either through injectMembers
 * or through the static helper for a caller that already holds an instance.
 */
package com.zalrelin.messenger.conversation.messages.scheduled;

import com.zalrelin.messenger.domain.interactor.FetchScheduledMessagesUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScheduledMessagesFragmentMembersInjector implements MembersInjector<ScheduledMessagesFragment> {
  /**
   * Kept as a Provider so that every injectMembers call requests an instance; whether instances
   * are shared depends on how it is scoped.
   */
  private final Provider<FetchScheduledMessagesUseCase> fetchScheduledMessagesUseCaseProvider;

  public ScheduledMessagesFragmentMembersInjector(
      Provider<FetchScheduledMessagesUseCase> fetchScheduledMessagesUseCaseProvider) {
    this.fetchScheduledMessagesUseCaseProvider = fetchScheduledMessagesUseCaseProvider;
  }

  @Override
  public void injectMembers(ScheduledMessagesFragment instance) {
    // get() runs on each injection, so injecting twice may store a different instance each time.
    injectInteractor(instance, fetchScheduledMessagesUseCaseProvider.get());
  }
  public static void injectInteractor(ScheduledMessagesFragment instance,
      FetchScheduledMessagesUseCase fetchScheduledMessagesUseCase) {
    instance.scheduledMessages = fetchScheduledMessagesUseCase;
  }
}
