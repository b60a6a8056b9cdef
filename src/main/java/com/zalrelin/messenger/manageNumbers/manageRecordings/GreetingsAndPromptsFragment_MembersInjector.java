/*
 * Fills the userMedia field of GreetingsAndPromptsFragment: injectMembers pulls a
 * FetchUserMediaUseCase from the provider on each call and passes it to the static setter.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings;

import com.zalrelin.messenger.domain.interactor.FetchUserMediaUseCase;

public final class GreetingsAndPromptsFragment_MembersInjector implements dagger.MembersInjector<GreetingsAndPromptsFragment> {
    private final javax.inject.Provider<FetchUserMediaUseCase> userMediaProvider;

    public GreetingsAndPromptsFragment_MembersInjector(javax.inject.Provider<FetchUserMediaUseCase> userMediaProvider) {
        this.userMediaProvider = userMediaProvider;
    }

    @Override
    public void injectMembers(GreetingsAndPromptsFragment instance) {
        injectRecordingInteractor(instance, userMediaProvider.get());
    }
    /**
     * Writes the field directly, so userMedia must stay non-private within this package; the
     * setter also works on its own without a provider.
     */
    public static void injectRecordingInteractor(GreetingsAndPromptsFragment greetingsAndPromptsFragment, FetchUserMediaUseCase fetchUserMediaUseCase) {
        greetingsAndPromptsFragment.userMedia = fetchUserMediaUseCase;
    }
}
