/*
 * Fills three interactor fields of VoiceGreetingNew for Dagger. injectMembers takes one value from
 * each provider and hands it to the matching static setter, which writes straight into the
 * fragment's field.
 */
package com.zalrelin.messenger.veltaVo;

import com.zalrelin.messenger.domain.interactor.ModifySettingInteractor;
import com.zalrelin.messenger.domain.interactor.FetchUserMediaUseCase;
import com.zalrelin.messenger.domain.interactor.UpdateProvisionedNumberSettingsInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VoiceGreetingMembersInjector implements MembersInjector<VoiceGreetingNew> {
    /**
     * Provider fields are named after their setters, not after the fragment field each one fills.
     */
    private final Provider<ModifySettingInteractor> networkInteractorProvider;
    private final Provider<UpdateProvisionedNumberSettingsInteractor> saveInteractorProvider;
    private final Provider<FetchUserMediaUseCase> queryInteractorProvider;

    public VoiceGreetingMembersInjector(Provider<ModifySettingInteractor> networkInteractorProvider, Provider<UpdateProvisionedNumberSettingsInteractor> saveInteractorProvider, Provider<FetchUserMediaUseCase> queryInteractorProvider) {
        this.networkInteractorProvider = networkInteractorProvider;
        this.saveInteractorProvider = saveInteractorProvider;
        this.queryInteractorProvider = queryInteractorProvider;
    }

    @Override
    public void injectMembers(VoiceGreetingNew instance) {
        // Each provider is asked for a value on every injectMembers call, in this fixed order.
        injectNetworkInteractor(instance, networkInteractorProvider.get());
        injectSaveInteractor(instance, saveInteractorProvider.get());
        injectQueryInteractor(instance, queryInteractorProvider.get());
    }

    /**
     * Writes the ModifySettingInteractor into mediaUseCase. The method name and the field differ,
     * so search by field when tracing uses.
     */
    public static void injectNetworkInteractor(VoiceGreetingNew voiceGreetingNew, ModifySettingInteractor modifySettingInteractor) {
        voiceGreetingNew.mediaUseCase = modifySettingInteractor;
    }

    /**
     * Writes the UpdateProvisionedNumberSettingsInteractor into
     * updateProvisionedNumberSettingsUseCase.
     */
    public static void injectSaveInteractor(VoiceGreetingNew voiceGreetingNew, UpdateProvisionedNumberSettingsInteractor updateProvisionedNumberSettingsInteractor) {
        voiceGreetingNew.updateProvisionedNumberSettingsUseCase = updateProvisionedNumberSettingsInteractor;
    }

    /**
     * Writes the FetchUserMediaUseCase into voicemailSettingUseCase.
     */
    public static void injectQueryInteractor(VoiceGreetingNew voiceGreetingNew, FetchUserMediaUseCase fetchUserMediaUseCase) {
        voiceGreetingNew.voicemailSettingUseCase = fetchUserMediaUseCase;
    }
}
