/*
 * Sets a DialpadFragment's interactor field: injectMembers takes a fresh
 * UpdateProviderUserEducationUseCase from the provider on each call and delegates to the static
 * injectInteractor.
 */
package com.zalrelin.messenger.dialpad;

import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase;

public final class DialpadFragmentMembersInjector implements dagger.MembersInjector<DialpadFragment> {
  private final javax.inject.Provider<UpdateProviderUserEducationUseCase> interactorProvider;

  public DialpadFragmentMembersInjector(
      javax.inject.Provider<UpdateProviderUserEducationUseCase> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public void injectMembers(DialpadFragment instance) {
    injectInteractor(instance, interactorProvider.get());
  }
  public static void injectInteractor(DialpadFragment instance,
      UpdateProviderUserEducationUseCase interactor) {
    // The field is assigned directly, so a second injection replaces the first value.
    instance.interactor = interactor;
  }
}
