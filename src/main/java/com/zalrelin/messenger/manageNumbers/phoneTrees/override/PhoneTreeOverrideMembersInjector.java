/*
 * Static setters for the two use-case fields of PhoneTreeOverrideFragmentCompose. No providers are
 * held here, so callers must supply both instances themselves.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees.override;

import com.zalrelin.messenger.domain.interactor.FetchPhoneNumbersDataUseCase;
import com.zalrelin.messenger.domain.interactor.ProvisionedNumberSettingsUseCase;

public final class PhoneTreeOverrideMembersInjector implements dagger.MembersInjector<PhoneTreeOverrideFragmentCompose> {
    
    public static void injectInteractor(PhoneTreeOverrideFragmentCompose instance, ProvisionedNumberSettingsUseCase fetchDataInteractor) {
        
        // ProvisionedNumberSettingsUseCase goes into fetchData, stored as given.
        instance.fetchData = fetchDataInteractor;
    }

    public static void injectSettingsInteractor(PhoneTreeOverrideFragmentCompose instance, FetchPhoneNumbersDataUseCase settingsInteractor) {
        // FetchPhoneNumbersDataUseCase goes into phoneTreeInteractor.
        instance.phoneTreeInteractor = settingsInteractor;
    }

}
