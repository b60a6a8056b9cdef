/*
 * Fills three fields of AudioCallComposeActivity from providers. injectMembers calls get on each
 * provider in a fixed order: the cancel-warm-transfer use case, the complete-warm-transfer use
 * case, then the VoIP transfer interactor. Each value goes to its own static setter. Each setter
 * assigns one field and leaves the others untouched, so it can be used alone.
 */
package com.zalrelin.messenger.audioCall;

import com.zalrelin.messenger.domain.interactor.CancelWarmTransferUseCase;
import com.zalrelin.messenger.domain.interactor.CompleteWarmTransferUseCase;
import com.zalrelin.messenger.domain.interactor.TransferVoipCallInteractor;
import javax.inject.Provider;

public final class AudioCallComposeActivityMembersInjector implements dagger.MembersInjector<AudioCallComposeActivity> {
    private final Provider<CancelWarmTransferUseCase> callInteractorProvider;
    /**
     * Supplies the CompleteWarmTransferUseCase that injectCallSettings stores in the activity's
     * sinkInteractorFactory field.
     */
    private final Provider<CompleteWarmTransferUseCase> callSettingsProvider;
    /**
     * Supplies the TransferVoipCallInteractor that injectCallStateInteractor stores in
     * callViewModelFactory.
     */
    private final Provider<TransferVoipCallInteractor> stateInteractorProvider;

    public AudioCallComposeActivityMembersInjector(Provider<CancelWarmTransferUseCase> callInteractorProvider,
            Provider<CompleteWarmTransferUseCase> callSettingsProvider,
            Provider<TransferVoipCallInteractor> stateInteractorProvider) {
        this.callInteractorProvider = callInteractorProvider;
        this.callSettingsProvider = callSettingsProvider;
        this.stateInteractorProvider = stateInteractorProvider;
    }

    @Override
    public void injectMembers(AudioCallComposeActivity instance) {
        // get is called once per field on each injection; whether instances are shared across
        // activities depends on each provider's scope.
        injectCallInteractor(instance, callInteractorProvider.get());
        injectCallSettings(instance, callSettingsProvider.get());
        injectCallStateInteractor(instance, stateInteractorProvider.get());
    }

    public static void injectCallInteractor(AudioCallComposeActivity instance, CancelWarmTransferUseCase callInteractor) {
        // The CancelWarmTransferUseCase lands in audioCallInteractor.
        instance.audioCallInteractor = callInteractor;
    }

    public static void injectCallSettings(AudioCallComposeActivity instance, CompleteWarmTransferUseCase callSettings) {
        instance.sinkInteractorFactory = callSettings;
    }

    public static void injectCallStateInteractor(AudioCallComposeActivity instance, TransferVoipCallInteractor stateInteractor) {
        instance.callViewModelFactory = stateInteractor;
    }
}
