package com.zalrelin.messenger.conversation.provider;

import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase;

import dagger.MembersInjector;

public final class ConversationActivityMembersInjector implements MembersInjector<ConversationActivity> {
  /**
   * Writes the user-education use case straight into the activity field, so that field must stay
   * visible to this package.
   */
  public static void injectConversationInteractor(ConversationActivity instance,
      UpdateProviderUserEducationUseCase updateProviderUserEducationUseCase) {
    instance.updateProviderUserEducation = updateProviderUserEducationUseCase;
  }
}
