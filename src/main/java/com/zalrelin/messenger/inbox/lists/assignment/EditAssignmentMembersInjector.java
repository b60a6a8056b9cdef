/*
 * Supplies EditAssignment's single dependency for Dagger. injectMembers takes a
 * FetchPlainEntitiesWithMembersUseCase from the provider on each call and stores it in the
 * interactor field through the static injectInteractor, which is also usable directly.
 */
package com.zalrelin.messenger.inbox.lists.assignment;

import com.zalrelin.messenger.domain.interactor.FetchPlainEntitiesWithMembersUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAssignmentMembersInjector implements MembersInjector<EditAssignment> {

    private final Provider<FetchPlainEntitiesWithMembersUseCase> interactorProvider;

    public EditAssignmentMembersInjector(
            Provider<FetchPlainEntitiesWithMembersUseCase> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public void injectMembers(EditAssignment instance) {
        injectInteractor(instance, interactorProvider.get());
    }

    public static void injectInteractor(
            EditAssignment instance, FetchPlainEntitiesWithMembersUseCase interactor) {
        instance.interactor = interactor;
    }

}
