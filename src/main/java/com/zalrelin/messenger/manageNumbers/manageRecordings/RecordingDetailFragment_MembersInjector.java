/*
 * Sets two fields on RecordingDetailFragment. injectMembers takes one value from each provider and
 * hands it to a static setter, which assigns interactor or userMedia directly.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings;

import com.zalrelin.messenger.domain.interactor.CreateUserMedia;
import com.zalrelin.messenger.domain.interactor.FetchUserMediaUseCase;
import javax.inject.Provider;

public final class RecordingDetailFragment_MembersInjector implements dagger.MembersInjector<RecordingDetailFragment> {
    private final Provider<CreateUserMedia> greetingsInteractorProvider;
    private final Provider<FetchUserMediaUseCase> recordingInteractorProvider;

    public RecordingDetailFragment_MembersInjector(Provider<CreateUserMedia> greetingsInteractorProvider, Provider<FetchUserMediaUseCase> recordingInteractorProvider) {
        this.greetingsInteractorProvider = greetingsInteractorProvider;
        this.recordingInteractorProvider = recordingInteractorProvider;
    }

    @Override
    public void injectMembers(RecordingDetailFragment instance) {
        // Both providers are queried on every call, in this order, so each injection gets whatever
        // instance its provider returns at that moment.
        injectGreetingsInteractor(instance, greetingsInteractorProvider.get());
        injectRecordingInteractor(instance, recordingInteractorProvider.get());
    }

    /**
     * Assigns a CreateUserMedia to the fragment's interactor field by direct access, so that field
     * must be visible within this package.
     */
    public static void injectGreetingsInteractor(RecordingDetailFragment recordingDetailFragment, CreateUserMedia createUserMedia) {
        recordingDetailFragment.interactor = createUserMedia;
    }

    /**
     * Assigns a FetchUserMediaUseCase to userMedia, as GreetingsAndPromptsFragment_MembersInjector
     * does for its own fragment.
     */
    public static void injectRecordingInteractor(RecordingDetailFragment recordingDetailFragment, FetchUserMediaUseCase fetchUserMediaUseCase) {
        recordingDetailFragment.userMedia = fetchUserMediaUseCase;
    }
}
