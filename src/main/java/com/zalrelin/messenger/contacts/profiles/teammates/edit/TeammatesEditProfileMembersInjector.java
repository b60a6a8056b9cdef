/*
 * Fills an EditProfile's two interactor fields from the providers given at construction.
 * injectMembers takes one object from each provider per call and passes it to a static setter.
 * Each setter assigns one field directly, which needs those fields to be visible from this
 * package.
 */
package com.zalrelin.messenger.contacts.profiles.teammates.edit;

import com.zalrelin.messenger.domain.interactor.EntityProfileInteractor;
import com.zalrelin.messenger.domain.interactor.UpdateEntityProfileUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TeammatesEditProfileMembersInjector implements MembersInjector<EditProfile> {
    private final Provider<EntityProfileInteractor> entityProfileInteractorProvider;

    private final Provider<UpdateEntityProfileUseCase> updateEntityProfileProvider;

    public TeammatesEditProfileMembersInjector(
            Provider<EntityProfileInteractor> entityProfileInteractorProvider,
            Provider<UpdateEntityProfileUseCase> updateEntityProfileProvider) {
        this.entityProfileInteractorProvider = entityProfileInteractorProvider;
        this.updateEntityProfileProvider = updateEntityProfileProvider;
    }

    @Override
    public void injectMembers(EditProfile instance) {
        // Providers are queried afresh on each call, first one then the second.
        injectFirstInteractor(instance, entityProfileInteractorProvider.get());
        injectSecondInteractor(instance, updateEntityProfileProvider.get());
    }

    /**
     * Overwrites any earlier value, and null is accepted unchecked.
     */
    public static void injectFirstInteractor(EditProfile instance,
            EntityProfileInteractor entityProfileInteractor) {
        instance.entityProfileInteractor = entityProfileInteractor;
    }

    public static void injectSecondInteractor(EditProfile instance,
            UpdateEntityProfileUseCase updateEntityProfile) {
        instance.updateEntityProfile = updateEntityProfile;
    }
}
