package com.zalrelin.messenger.endpointMembers;

import com.zalrelin.messenger.domain.interactor.FetchPlainEntitiesWithMembersUseCase;

import jj.b_2;

/**
 * Sets the interactor field on an Edit instance from outside.
 */
public final class EditMembersInjector implements b_2<Edit> {
  public static void injectInteractor(Edit instance, FetchPlainEntitiesWithMembersUseCase interactor) {
    instance.interactor = interactor;
  }
}
