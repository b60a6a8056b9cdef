package com.zalrelin.messenger.audioCall;

import com.zalrelin.messenger.domain.interactor.CancelWarmTransferUseCase;
import com.zalrelin.messenger.domain.interactor.CompleteWarmTransferUseCase;
import com.zalrelin.messenger.domain.interactor.TransferVoipCallInteractor;

/**
 * Each method writes one dependency directly into an activity field; the field names do not match
 * the injected types.
 */
public final class AudioCallComposeActivityMembersInjector implements dagger.MembersInjector<AudioCallComposeActivity> {
    public static void injectCallInteractor(AudioCallComposeActivity instance, CancelWarmTransferUseCase callInteractor) {
        instance.audioCallInteractor = callInteractor;
    }

    /**
     * The CompleteWarmTransferUseCase goes into sinkInteractorFactory.
     */
    public static void injectCallSettings(AudioCallComposeActivity instance, CompleteWarmTransferUseCase callSettings) {
        instance.sinkInteractorFactory = callSettings;
    }

    /**
     * The TransferVoipCallInteractor goes into callViewModelFactory.
     */
    public static void injectCallStateInteractor(AudioCallComposeActivity instance, TransferVoipCallInteractor stateInteractor) {
        instance.callViewModelFactory = stateInteractor;
    }
}
