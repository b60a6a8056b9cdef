package com.zalrelin.messenger.contacts.profiles.teammates;

import com.zalrelin.messenger.domain.interactor.EntityProfileInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase;

import dagger.MembersInjector;

/**
 * Static setters assign each dependency directly to Profile's fields, so those fields cannot be
 * private.
 */
public final class TeammatesProfileMembersInjector implements MembersInjector<Profile> {
    public static void injectFirstInteractor(Profile instance,
            EntityProfileInteractor entityProfileInteractor) {
        instance.entityProfileInteractor = entityProfileInteractor;
    }

    public static void injectSecondInteractor(Profile instance,
            UpdateProviderUserEducationUseCase updateProviderUserEducation) {
        // Stores the use case for updating provider user education.
        instance.updateProviderUserEducation = updateProviderUserEducation;
    }
}
