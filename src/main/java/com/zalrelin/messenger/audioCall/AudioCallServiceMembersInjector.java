/*
 * Fills three fields of AudioCallService from providers. injectMembers calls get on each provider
 * in turn: the end-interim-call interactor, the hold-status use case, then the voice call data.
 * Each value goes to a static setter that assigns exactly one field. The setters are public, so a
 * single field can be set without building the whole injector.
 */
package com.zalrelin.messenger.audioCall;

import com.zalrelin.messenger.domain.interactor.EndInterimCallInteractor;
import com.zalrelin.messenger.domain.interactor.FetchVoiceCallData;
import com.zalrelin.messenger.domain.interactor.UpdateCallHoldStatusUseCase;
import javax.inject.Provider;

public final class AudioCallServiceMembersInjector implements dagger.MembersInjector<AudioCallService> {
    private final Provider<EndInterimCallInteractor> callInteractorProvider;
    /**
     * Supplies the UpdateCallHoldStatusUseCase that injectSettingsInteractor writes to
     * updateCallHoldStatusUseCase.
     */
    private final Provider<UpdateCallHoldStatusUseCase> settingsInteractorProvider;
    /**
     * Supplies the FetchVoiceCallData that injectNotificationInteractor writes to voiceCallData.
     */
    private final Provider<FetchVoiceCallData> notificationInteractorProvider;

    public AudioCallServiceMembersInjector(Provider<EndInterimCallInteractor> callInteractorProvider,
            Provider<UpdateCallHoldStatusUseCase> settingsInteractorProvider,
            Provider<FetchVoiceCallData> notificationInteractorProvider) {
        this.callInteractorProvider = callInteractorProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.notificationInteractorProvider = notificationInteractorProvider;
    }

    @Override
    public void injectMembers(AudioCallService instance) {
        // Each provider's get runs once per injection; sharing of instances between services
        // depends on how each provider is scoped.
        injectCallInteractor(instance, callInteractorProvider.get());
        injectSettingsInteractor(instance, settingsInteractorProvider.get());
        injectNotificationInteractor(instance, notificationInteractorProvider.get());
    }

    public static void injectCallInteractor(AudioCallService instance, EndInterimCallInteractor callInteractor) {
        // The EndInterimCallInteractor is stored as endInterimCallUseCase.
        instance.endInterimCallUseCase = callInteractor;
    }

    public static void injectSettingsInteractor(AudioCallService instance, UpdateCallHoldStatusUseCase settingsInteractor) {
        instance.updateCallHoldStatusUseCase = settingsInteractor;
    }

    public static void injectNotificationInteractor(AudioCallService instance, FetchVoiceCallData notificationInteractor) {
        instance.voiceCallData = notificationInteractor;
    }
}
