/*
 * Fills the EditOwner fragment's interactor field with a FetchPlainEntitiesWithMembersUseCase,
 * fetched from the provider each time injectMembers runs. The static setter does the same
 * assignment without a provider.
 */
package com.zalrelin.messenger.endpointOwner;

import com.zalrelin.messenger.domain.interactor.FetchPlainEntitiesWithMembersUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditOwnerMembersInjector implements MembersInjector<EditOwner> {
  private final Provider<FetchPlainEntitiesWithMembersUseCase> interactorProvider;

  public EditOwnerMembersInjector(Provider<FetchPlainEntitiesWithMembersUseCase> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public void injectMembers(EditOwner instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(EditOwner instance, FetchPlainEntitiesWithMembersUseCase interactor) {
    instance.interactor = interactor;
  }
}
