/*
 * Fills the two use-case fields of ManagePhoneTreeFragmentCompose. injectMembers calls get on each
 * provider and passes the result to a static setter, and the setters can also be called directly
 * with instances already in hand.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees;

import com.zalrelin.messenger.domain.interactor.FetchPhoneNumbersDataUseCase;
import com.zalrelin.messenger.domain.interactor.ProvisionedNumberSettingsUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhoneTreeFragmentMembersInjector implements MembersInjector<ManagePhoneTreeFragmentCompose> {
    /**
     * Supplies the ProvisionedNumberSettingsUseCase that ends up in the fragment's fetchData
     * field.
     */
    private final Provider<ProvisionedNumberSettingsUseCase> fetchDataProvider;

    /**
     * Supplies the FetchPhoneNumbersDataUseCase stored in phoneTreeInteractor.
     */
    private final Provider<FetchPhoneNumbersDataUseCase> phoneTreeInteractorProvider;

    public PhoneTreeFragmentMembersInjector(Provider<ProvisionedNumberSettingsUseCase> fetchDataProvider, Provider<FetchPhoneNumbersDataUseCase> phoneTreeInteractorProvider) {
        this.fetchDataProvider = fetchDataProvider;
        this.phoneTreeInteractorProvider = phoneTreeInteractorProvider;
    }

    @Override
    public void injectMembers(ManagePhoneTreeFragmentCompose instance) {
        // Each injectMembers call asks both providers again rather than caching a value here.
        injectInteractor(instance, fetchDataProvider.get());
        injectSettingsInteractor(instance, phoneTreeInteractorProvider.get());
    }
    
    public static void injectInteractor(ManagePhoneTreeFragmentCompose instance, ProvisionedNumberSettingsUseCase fetchDataInteractor) {
        
        // Stored as given, with no null check.
        instance.fetchData = fetchDataInteractor;
    }

    public static void injectSettingsInteractor(ManagePhoneTreeFragmentCompose instance, FetchPhoneNumbersDataUseCase settingsInteractor) {
        instance.phoneTreeInteractor = settingsInteractor;
    }

}
