package com.zalrelin.messenger.conversation.detailPatient;

import com.zalrelin.messenger.domain.interactor.FetchThreadDetailPatientUseCase;

import dagger.MembersInjector;

/**
 * Sets the fragment's injected field directly, so threadDetailPatient must stay non-private and
 * keep this name.
 */
public final class ConversationDetailPatientMembersInjector implements MembersInjector<ConversationDetailPatient> {
  public static void injectInteractor(ConversationDetailPatient instance,
      FetchThreadDetailPatientUseCase interactor) {
    // No null check; the value passed in is stored as is.
    instance.threadDetailPatient = interactor;
  }
}
