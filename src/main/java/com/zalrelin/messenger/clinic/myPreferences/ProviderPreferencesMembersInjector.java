/*
 * Fills the two use-case fields of ProviderPreferences from Dagger providers. The constructor
 * stores one provider per field; injectMembers calls get() on each and passes the results to the
 * static setters, which assign the fields directly and can also be called on their own.
 */
package com.zalrelin.messenger.clinic.myPreferences;

import com.zalrelin.messenger.domain.interactor.SetDefaultOutboundEndpointUseCase;
import com.zalrelin.messenger.domain.interactor.UpdateProviderPreferencesUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProviderPreferencesMembersInjector implements MembersInjector<ProviderPreferences> {
    private final Provider<SetDefaultOutboundEndpointUseCase> setDefaultOutboundEndpointUseCaseProvider;

    private final Provider<UpdateProviderPreferencesUseCase> updateProviderPreferencesUseCaseProvider;

    public ProviderPreferencesMembersInjector(Provider<SetDefaultOutboundEndpointUseCase> setDefaultOutboundEndpointUseCaseProvider, Provider<UpdateProviderPreferencesUseCase> updateProviderPreferencesUseCaseProvider) {
        this.setDefaultOutboundEndpointUseCaseProvider = setDefaultOutboundEndpointUseCaseProvider;
        this.updateProviderPreferencesUseCaseProvider = updateProviderPreferencesUseCaseProvider;
    }

    @Override
    public void injectMembers(ProviderPreferences instance) {
        // The providers are asked again on every injectMembers call, so whether instances are
        // shared depends on each provider.
        injectProviderPreferenceInteractor(instance, setDefaultOutboundEndpointUseCaseProvider.get());
        injectProviderSettingsInteractor(instance, updateProviderPreferencesUseCaseProvider.get());
    }
    /**
     * Assigns the setDefaultOutboundEndpoint field; direct assignment requires it to be visible
     * from this package.
     */
    public static void injectProviderPreferenceInteractor(ProviderPreferences providerPreferences, SetDefaultOutboundEndpointUseCase setDefaultOutboundEndpointUseCase) {
        providerPreferences.setDefaultOutboundEndpoint = setDefaultOutboundEndpointUseCase;
    }

    /**
     * Assigns the updateProviderPreferences field directly, replacing any earlier value.
     */
    public static void injectProviderSettingsInteractor(ProviderPreferences providerPreferences, UpdateProviderPreferencesUseCase updateProviderPreferencesUseCase) {
        providerPreferences.updateProviderPreferences = updateProviderPreferencesUseCase;
    }
}
