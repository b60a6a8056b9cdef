/*
 * Puts a FetchPlainEntitiesWithMembersUseCase into the Edit fragment's interactor field, taking a
 * new value from the provider on each injectMembers call. The public static setter makes the same
 * assignment for a caller that already holds an interactor.
 */
package com.zalrelin.messenger.endpointMembers;

import com.zalrelin.messenger.domain.interactor.FetchPlainEntitiesWithMembersUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditMembersInjector implements MembersInjector<Edit> {
  private final Provider<FetchPlainEntitiesWithMembersUseCase> interactorProvider;

  public EditMembersInjector(Provider<FetchPlainEntitiesWithMembersUseCase> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public void injectMembers(Edit instance) {
    injectInteractor(instance, interactorProvider.get());
  }
  public static void injectInteractor(Edit instance, FetchPlainEntitiesWithMembersUseCase interactor) {
    instance.interactor = interactor;
  }
}
