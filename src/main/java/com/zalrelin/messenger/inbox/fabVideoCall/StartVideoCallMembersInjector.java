/*
 * Sets StartVideoCall's three dependency fields for Dagger. Each provider is queried on every
 * injectMembers call, and the result goes through a matching static setter that writes one field.
 * The setters are public, so they can also assign a value without a provider.
 */
package com.zalrelin.messenger.inbox.fabVideoCall;

import com.zalrelin.messenger.domain.interactor.CreateThreadInteractor;
import com.zalrelin.messenger.domain.interactor.DestinationSuggestionsUseCase;
import com.zalrelin.messenger.domain.interactor.SendSecureMessageInviteUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartVideoCallMembersInjector implements MembersInjector<StartVideoCall> {

    /**
     * Supplies the CreateThreadInteractor that ends up in the createThread field.
     */
    private final Provider<CreateThreadInteractor> sessionStateProvider;

    /**
     * Supplies the DestinationSuggestionsUseCase stored in destinationSuggestions.
     */
    private final Provider<DestinationSuggestionsUseCase> repositoryProvider;

    /**
     * Supplies the SendSecureMessageInviteUseCase stored in sendSecureMessageInvite.
     */
    private final Provider<SendSecureMessageInviteUseCase> useCaseProvider;

    public StartVideoCallMembersInjector(
            Provider<CreateThreadInteractor> sessionStateProvider,
            Provider<DestinationSuggestionsUseCase> repositoryProvider,
            Provider<SendSecureMessageInviteUseCase> useCaseProvider) {
        this.sessionStateProvider = sessionStateProvider;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public void injectMembers(StartVideoCall instance) {
        // Providers are queried in the order createThread, destinationSuggestions,
        // sendSecureMessageInvite. The fields are independent, so this order affects only when
        // each provider is called.
        injectSessionState(instance, sessionStateProvider.get());
        injectRepository(instance, repositoryProvider.get());
        injectUseCase(instance, useCaseProvider.get());
    }

    public static void injectSessionState(
            StartVideoCall instance, CreateThreadInteractor sessionState) {
        // Plain write with no null check, so a null interactor is stored as-is.
        instance.createThread = sessionState;
    }

    public static void injectRepository(
            StartVideoCall instance, DestinationSuggestionsUseCase repository) {
        instance.destinationSuggestions = repository;
    }

    public static void injectUseCase(
            StartVideoCall instance, SendSecureMessageInviteUseCase useCase) {
        instance.sendSecureMessageInvite = useCase;
    }

}
