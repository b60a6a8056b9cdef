package com.zalrelin.messenger.inbox;

import com.zalrelin.messenger.domain.interactor.FetchInboxUseCase;

import dagger.MembersInjector;

public final class PatientInboxMembersInjector implements MembersInjector<PatientInbox> {

    /**
     * Sets the inbox field on an existing instance; the field must be visible in this package.
     */
    public static void injectInteractor(
            PatientInbox instance, FetchInboxUseCase interactor) {
        instance.inbox = interactor;
    }

}
