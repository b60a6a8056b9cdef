package com.zalrelin.messenger.inbox.lists.assignment;

import com.zalrelin.messenger.domain.interactor.FetchPlainEntitiesWithMembersUseCase;

import dagger.MembersInjector;

public final class EditAssignmentMembersInjector implements MembersInjector<EditAssignment> {

    /**
     * Sets the interactor field on an existing instance; the field must be visible in this package
     * for this direct write.
     */
    public static void injectInteractor(
            EditAssignment instance, FetchPlainEntitiesWithMembersUseCase interactor) {
        instance.interactor = interactor;
    }

}
