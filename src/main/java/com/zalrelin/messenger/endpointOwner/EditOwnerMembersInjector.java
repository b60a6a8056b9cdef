package com.zalrelin.messenger.endpointOwner;

import com.zalrelin.messenger.domain.interactor.FetchPlainEntitiesWithMembersUseCase;

import dagger.MembersInjector;

/**
 * Sets the interactor field on an EditOwner instance from outside.
 */
public final class EditOwnerMembersInjector implements MembersInjector<EditOwner> {
  public static void injectInteractor(EditOwner instance, FetchPlainEntitiesWithMembersUseCase interactor) {
    instance.interactor = interactor;
  }
}
