package com.zalrelin.messenger.endpointMembers;

import com.zalrelin.messenger.domain.interactor.FetchPlainEntitiesWithMembersUseCase;

import dagger.MembersInjector;

/**
 * Sets the interactor field on an Edit instance from outside.
 */
public final class EditMembersInjector implements MembersInjector<Edit> {
  public static void injectInteractor(Edit instance, FetchPlainEntitiesWithMembersUseCase interactor) {
    instance.interactor = interactor;
  }
}
