/*
 * Copies three interactors into an EditProfile's fields, taking them from the providers given at
 * construction. injectMembers takes one object from each provider per call and passes it to a
 * static setter. Each setter writes one field directly, so the setters also work without an
 * instance of this class. Those writes need EditProfile's three fields to be visible from this
 * package.
 */
package com.zalrelin.messenger.contacts.profiles.clinic.edit;

import com.zalrelin.messenger.domain.interactor.FetchEditProfile;
import com.zalrelin.messenger.domain.interactor.UpdateEntityProfileUseCase;
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ClinicEditProfileMembersInjector implements MembersInjector<EditProfile> {
    private final Provider<FetchEditProfile> entityProfileComponentProvider;
    private final Provider<UpdateEntityProfileUseCase> updateEntityProfileProvider;
    private final Provider<UpdateProviderUserEducationUseCase> updateProviderUserEducationProvider;

    public ClinicEditProfileMembersInjector(
            Provider<FetchEditProfile> entityProfileComponentProvider,
            Provider<UpdateEntityProfileUseCase> updateEntityProfileProvider,
            Provider<UpdateProviderUserEducationUseCase> updateProviderUserEducationProvider) {
        this.entityProfileComponentProvider = entityProfileComponentProvider;
        this.updateEntityProfileProvider = updateEntityProfileProvider;
        this.updateProviderUserEducationProvider = updateProviderUserEducationProvider;
    }

    @Override
    public void injectMembers(EditProfile instance) {
        // Each call asks every provider again, so whether repeated injections share objects
        // depends on the providers. Fields are set in the order shown.
        injectFirstInteractor(instance, entityProfileComponentProvider.get());
        injectSecondInteractor(instance, updateEntityProfileProvider.get());
        injectThirdInteractor(instance, updateProviderUserEducationProvider.get());
    }

    /**
     * Overwrites any earlier value without checks, and null is stored as given.
     */
    public static void injectFirstInteractor(EditProfile instance,
            FetchEditProfile entityProfileComponent) {
        instance.entityProfileComponent = entityProfileComponent;
    }

    public static void injectSecondInteractor(EditProfile instance,
            UpdateEntityProfileUseCase updateEntityProfile) {
        instance.updateEntityProfile = updateEntityProfile;
    }

    public static void injectThirdInteractor(EditProfile instance,
            UpdateProviderUserEducationUseCase updateProviderUserEducation) {
        instance.updateProviderUserEducation = updateProviderUserEducation;
    }
}
