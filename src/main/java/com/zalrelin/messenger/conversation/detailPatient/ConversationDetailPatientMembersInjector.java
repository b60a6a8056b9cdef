/*
 * Fills the threadDetailPatient field of ConversationDetailPatient. injectMembers takes a fresh
 * value from the provider on each call and passes it to the static injectInteractor, which callers
 * can also use directly with a prebuilt interactor.
 */
package com.zalrelin.messenger.conversation.detailPatient;

import com.zalrelin.messenger.domain.interactor.FetchThreadDetailPatientUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConversationDetailPatientMembersInjector implements MembersInjector<ConversationDetailPatient> {
  private final Provider<FetchThreadDetailPatientUseCase> interactorProvider;

  public ConversationDetailPatientMembersInjector(
      Provider<FetchThreadDetailPatientUseCase> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public void injectMembers(ConversationDetailPatient instance) {
    injectInteractor(instance, interactorProvider.get());
  }
  public static void injectInteractor(ConversationDetailPatient instance,
      FetchThreadDetailPatientUseCase interactor) {
    instance.threadDetailPatient = interactor;
  }
}
