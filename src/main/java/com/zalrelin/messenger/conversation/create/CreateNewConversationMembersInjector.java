/*
 * Five static setters, each storing one interactor in a field of a CreateNewConversation. The
 * class keeps no state of its own, so callers supply every object and choose the order. Each write
 * needs the target field to be visible from this package.
 */
package com.zalrelin.messenger.conversation.create;

import com.zalrelin.messenger.domain.interactor.CreateThreadInteractor;
import com.zalrelin.messenger.domain.interactor.DestinationSuggestionsUseCase;
import com.zalrelin.messenger.domain.interactor.EntityQueryInteractor;
import com.zalrelin.messenger.domain.interactor.ThreadSuggestionsForThreadCreationInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase;

import dagger.MembersInjector;

public final class CreateNewConversationMembersInjector implements MembersInjector<CreateNewConversation> {
    /**
     * Plain assignment overwrites any earlier value and stores null unchecked.
     */
    public static void injectFirstInteractor(CreateNewConversation instance,
            CreateThreadInteractor createThreadUseCase) {
        instance.createThreadUseCase = createThreadUseCase;
    }

    public static void injectSecondInteractor(CreateNewConversation instance,
            DestinationSuggestionsUseCase destinationSuggestions) {
        instance.destinationSuggestions = destinationSuggestions;
    }

    public static void injectThirdInteractor(CreateNewConversation instance,
            EntityQueryInteractor getEntityUseCase) {
        instance.getEntityUseCase = getEntityUseCase;
    }

    public static void injectFourthInteractor(CreateNewConversation instance,
            ThreadSuggestionsForThreadCreationInteractor threadSuggestionsUseCase) {
        instance.threadSuggestionsUseCase = threadSuggestionsUseCase;
    }

    /**
     * None of the setters depends on another having run first.
     */
    public static void injectFifthInteractor(CreateNewConversation instance,
            UpdateProviderUserEducationUseCase updateProviderUserEducation) {
        instance.updateProviderUserEducation = updateProviderUserEducation;
    }
}
