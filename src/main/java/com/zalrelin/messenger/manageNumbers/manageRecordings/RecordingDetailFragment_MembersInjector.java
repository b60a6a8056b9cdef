package com.zalrelin.messenger.manageNumbers.manageRecordings;

import com.zalrelin.messenger.domain.interactor.CreateUserMedia;
import com.zalrelin.messenger.domain.interactor.FetchUserMediaUseCase;

public final class RecordingDetailFragment_MembersInjector implements dagger.MembersInjector<RecordingDetailFragment> {
    /**
     * Sets interactor to the create use case. The method name and the field name differ, and the
     * field is what gets assigned.
     */
    public static void injectGreetingsInteractor(RecordingDetailFragment recordingDetailFragment, CreateUserMedia createUserMedia) {
        recordingDetailFragment.interactor = createUserMedia;
    }

    /**
     * Sets userMedia to the fetch use case.
     */
    public static void injectRecordingInteractor(RecordingDetailFragment recordingDetailFragment, FetchUserMediaUseCase fetchUserMediaUseCase) {
        recordingDetailFragment.userMedia = fetchUserMediaUseCase;
    }
}
