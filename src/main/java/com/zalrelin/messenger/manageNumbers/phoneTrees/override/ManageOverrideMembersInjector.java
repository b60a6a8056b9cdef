/*
 * Fills the two use-case fields of ManageOverrideFragmentCompose. injectMembers calls get on each
 * provider and passes the value to a static setter, and callers that already hold instances can
 * use the setters directly.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees.override;

import com.zalrelin.messenger.domain.interactor.FetchPhoneNumbersDataUseCase;
import com.zalrelin.messenger.domain.interactor.ProvisionedNumberSettingsUseCase;
import javax.inject.Provider;

public final class ManageOverrideMembersInjector implements dagger.MembersInjector<ManageOverrideFragmentCompose> {
    /**
     * Supplies the ProvisionedNumberSettingsUseCase placed in fetchData.
     */
    private final Provider<ProvisionedNumberSettingsUseCase> fetchDataInteractorProvider;
    /**
     * Supplies the FetchPhoneNumbersDataUseCase placed in the fragment's interactor field.
     */
    private final Provider<FetchPhoneNumbersDataUseCase> settingsInteractorProvider;

    public ManageOverrideMembersInjector(Provider<ProvisionedNumberSettingsUseCase> fetchDataInteractorProvider,
            Provider<FetchPhoneNumbersDataUseCase> settingsInteractorProvider) {
        this.fetchDataInteractorProvider = fetchDataInteractorProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
    }

    @Override
    public void injectMembers(ManageOverrideFragmentCompose instance) {
        // Both providers are asked again on every call, and nothing is cached here.
        injectInteractor(instance, fetchDataInteractorProvider.get());
        injectSettingsInteractor(instance, settingsInteractorProvider.get());
    }
    
    public static void injectInteractor(ManageOverrideFragmentCompose instance, ProvisionedNumberSettingsUseCase fetchDataInteractor) {
        
        // Assigned as given, with no null check.
        instance.fetchData = fetchDataInteractor;
    }

    public static void injectSettingsInteractor(ManageOverrideFragmentCompose instance, FetchPhoneNumbersDataUseCase settingsInteractor) {
        // This target is named interactor, not phoneTreeInteractor as in the phone tree fragments.
        instance.interactor = settingsInteractor;
    }

}
