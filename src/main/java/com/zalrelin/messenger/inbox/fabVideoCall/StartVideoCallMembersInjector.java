package com.zalrelin.messenger.inbox.fabVideoCall;

import com.zalrelin.messenger.domain.interactor.CreateThreadInteractor;
import com.zalrelin.messenger.domain.interactor.DestinationSuggestionsUseCase;
import com.zalrelin.messenger.domain.interactor.SendSecureMessageInviteUseCase;

import dagger.MembersInjector;

/**
 * Static setters, one per injected StartVideoCall field. The method and parameter names differ
 * from the fields they set, so go by the assignment.
 */
public final class StartVideoCallMembersInjector implements MembersInjector<StartVideoCall> {

    /**
     * Sets createThread.
     */
    public static void injectSessionState(
            StartVideoCall instance, CreateThreadInteractor sessionState) {
        instance.createThread = sessionState;
    }

    /**
     * Sets destinationSuggestions.
     */
    public static void injectRepository(
            StartVideoCall instance, DestinationSuggestionsUseCase repository) {
        instance.destinationSuggestions = repository;
    }

    /**
     * Sets sendSecureMessageInvite.
     */
    public static void injectUseCase(
            StartVideoCall instance, SendSecureMessageInviteUseCase useCase) {
        instance.sendSecureMessageInvite = useCase;
    }

}
