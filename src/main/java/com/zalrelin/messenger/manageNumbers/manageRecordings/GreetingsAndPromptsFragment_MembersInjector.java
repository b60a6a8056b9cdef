package com.zalrelin.messenger.manageNumbers.manageRecordings;

import com.zalrelin.messenger.domain.interactor.FetchUserMediaUseCase;

public final class GreetingsAndPromptsFragment_MembersInjector implements dagger.MembersInjector<GreetingsAndPromptsFragment> {
    /**
     * Assigns the fetch use case directly to the fragment's userMedia field, which must not be
     * private.
     */
    public static void injectRecordingInteractor(GreetingsAndPromptsFragment greetingsAndPromptsFragment, FetchUserMediaUseCase fetchUserMediaUseCase) {
        greetingsAndPromptsFragment.userMedia = fetchUserMediaUseCase;
    }
}
