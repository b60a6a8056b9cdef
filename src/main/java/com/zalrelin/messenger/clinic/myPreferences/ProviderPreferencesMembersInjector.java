package com.zalrelin.messenger.clinic.myPreferences;

import com.zalrelin.messenger.domain.interactor.SetDefaultOutboundEndpointUseCase;
import com.zalrelin.messenger.domain.interactor.UpdateProviderPreferencesUseCase;

import dagger.MembersInjector;

/**
 * Writes use cases straight into the fragment's fields. The method names do not match the field
 * names, so look at the assignments, not the names.
 */
public final class ProviderPreferencesMembersInjector implements MembersInjector<ProviderPreferences> {
    /**
     * This sets the outbound-endpoint field, despite the "interactor" name. A null argument is
     * stored as given.
     */
    public static void injectProviderPreferenceInteractor(ProviderPreferences providerPreferences, SetDefaultOutboundEndpointUseCase setDefaultOutboundEndpointUseCase) {
        providerPreferences.setDefaultOutboundEndpoint = setDefaultOutboundEndpointUseCase;
    }

    /**
     * This sets the provider-preferences update field. A null argument is stored as given.
     */
    public static void injectProviderSettingsInteractor(ProviderPreferences providerPreferences, UpdateProviderPreferencesUseCase updateProviderPreferencesUseCase) {
        providerPreferences.updateProviderPreferences = updateProviderPreferencesUseCase;
    }
}
