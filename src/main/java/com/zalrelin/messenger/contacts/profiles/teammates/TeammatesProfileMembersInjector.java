/*
 * Fills a Profile's two interactor fields from the providers given at construction. injectMembers
 * draws one object from each provider and hands it to a static setter. Each setter writes one
 * field straight into the instance, which needs those fields to be visible from this package.
 */
package com.zalrelin.messenger.contacts.profiles.teammates;

import com.zalrelin.messenger.domain.interactor.EntityProfileInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TeammatesProfileMembersInjector implements MembersInjector<Profile> {
    private final Provider<EntityProfileInteractor> entityProfileInteractorProvider;

    private final Provider<UpdateProviderUserEducationUseCase> updateProviderUserEducationProvider;

    public TeammatesProfileMembersInjector(
            Provider<EntityProfileInteractor> entityProfileInteractorProvider,
            Provider<UpdateProviderUserEducationUseCase> updateProviderUserEducationProvider) {
        this.entityProfileInteractorProvider = entityProfileInteractorProvider;
        this.updateProviderUserEducationProvider = updateProviderUserEducationProvider;
    }

    @Override
    public void injectMembers(Profile instance) {
        // Providers are asked again on every call, and fields are set in the order shown.
        injectFirstInteractor(instance, entityProfileInteractorProvider.get());
        injectSecondInteractor(instance, updateProviderUserEducationProvider.get());
    }

    /**
     * Replaces any earlier value, and null is stored unchecked.
     */
    public static void injectFirstInteractor(Profile instance,
            EntityProfileInteractor entityProfileInteractor) {
        instance.entityProfileInteractor = entityProfileInteractor;
    }

    public static void injectSecondInteractor(Profile instance,
            UpdateProviderUserEducationUseCase updateProviderUserEducation) {
        instance.updateProviderUserEducation = updateProviderUserEducation;
    }
}
