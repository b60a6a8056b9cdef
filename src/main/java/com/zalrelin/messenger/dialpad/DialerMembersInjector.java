/*
 * Fills a Dialer's interactor field: injectMembers fetches an UpdateProviderUserEducationUseCase
 * from the provider on each call and passes it to the static injectInteractor.
 */
package com.zalrelin.messenger.dialpad;

import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase;
import javax.inject.Provider;

public final class DialerMembersInjector implements dagger.MembersInjector<Dialer> {
  private final Provider<UpdateProviderUserEducationUseCase> interactorProvider;

  public DialerMembersInjector(Provider<UpdateProviderUserEducationUseCase> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public void injectMembers(Dialer instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(Dialer instance, UpdateProviderUserEducationUseCase interactor) {
    // A plain assignment that overwrites any earlier value; the field must not be private for this
    // same-package write to compile.
    instance.interactor = interactor;
  }
}
