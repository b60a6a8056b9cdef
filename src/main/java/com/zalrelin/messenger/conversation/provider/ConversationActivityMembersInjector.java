/*
 * Writes the user-education update use case into a ConversationActivity, either from the Provider
 * through injectMembers or directly through the static helper.
 */
package com.zalrelin.messenger.conversation.provider;

import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConversationActivityMembersInjector implements MembersInjector<ConversationActivity> {
  /**
   * Queried on each injectMembers call, so what each injection receives depends on the provider's
   * scope.
   */
  private final Provider<UpdateProviderUserEducationUseCase> updateProviderUserEducationProvider;

  public ConversationActivityMembersInjector(
      Provider<UpdateProviderUserEducationUseCase> updateProviderUserEducationProvider) {
    this.updateProviderUserEducationProvider = updateProviderUserEducationProvider;
  }

  @Override
  public void injectMembers(ConversationActivity instance) {
    injectConversationInteractor(instance, updateProviderUserEducationProvider.get());
  }
  public static void injectConversationInteractor(ConversationActivity instance,
      UpdateProviderUserEducationUseCase updateProviderUserEducationUseCase) {
    // Stored in the updateProviderUserEducation field, which must be visible from this package.
    instance.updateProviderUserEducation = updateProviderUserEducationUseCase;
  }
}
