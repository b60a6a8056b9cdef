package com.zalrelin.messenger.veltaVo;

import com.zalrelin.messenger.domain.interactor.ModifySettingInteractor;
import com.zalrelin.messenger.domain.interactor.FetchUserMediaUseCase;
import com.zalrelin.messenger.domain.interactor.UpdateProvisionedNumberSettingsInteractor;

import dagger.MembersInjector;

/**
 * Static setters that assign the injected members straight into the fragment's fields.
 */
public final class VoiceGreetingMembersInjector implements MembersInjector<VoiceGreetingNew> {
    /**
     * Injected as the network interactor, but stored in the field named mediaUseCase.
     */
    public static void injectNetworkInteractor(VoiceGreetingNew voiceGreetingNew, ModifySettingInteractor modifySettingInteractor) {
        voiceGreetingNew.mediaUseCase = modifySettingInteractor;
    }

    public static void injectSaveInteractor(VoiceGreetingNew voiceGreetingNew, UpdateProvisionedNumberSettingsInteractor updateProvisionedNumberSettingsInteractor) {
        voiceGreetingNew.updateProvisionedNumberSettingsUseCase = updateProvisionedNumberSettingsInteractor;
    }

    /**
     * Injected as the query interactor, but stored in the field named voicemailSettingUseCase.
     */
    public static void injectQueryInteractor(VoiceGreetingNew voiceGreetingNew, FetchUserMediaUseCase fetchUserMediaUseCase) {
        voiceGreetingNew.voicemailSettingUseCase = fetchUserMediaUseCase;
    }
}
