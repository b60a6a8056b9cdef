package com.zalrelin.messenger.endpointOwner;

import com.zalrelin.messenger.domain.interactor.FetchPlainEntitiesWithMembersUseCase;

import jj.b_2;

/**
 * Sets the interactor field on an EditOwner instance from outside.
 */
public final class EditOwnerMembersInjector implements b_2<EditOwner> {
  public static void injectInteractor(EditOwner instance, FetchPlainEntitiesWithMembersUseCase interactor) {
    instance.interactor = interactor;
  }
}
