/*
 * Fills PatientInbox's inbox field for Dagger. injectMembers takes a FetchInboxUseCase from the
 * provider on each call and hands it to the static injectInteractor, which does a plain field
 * assignment and can be called on its own.
 */
package com.zalrelin.messenger.inbox;

import com.zalrelin.messenger.domain.interactor.FetchInboxUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PatientInboxMembersInjector implements MembersInjector<PatientInbox> {

    private final Provider<FetchInboxUseCase> interactorProvider;

    public PatientInboxMembersInjector(Provider<FetchInboxUseCase> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public void injectMembers(PatientInbox instance) {
        injectInteractor(instance, interactorProvider.get());
    }

    public static void injectInteractor(
            PatientInbox instance, FetchInboxUseCase interactor) {
        instance.inbox = interactor;
    }

}
