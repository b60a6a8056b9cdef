/*
 * Fills GetCare's careInteractor field for Dagger. injectMembers takes a fresh GetCareInteractor
 * from the provider on each call and passes it to the static injectInteractor, which can also be
 * called directly and does a plain field write.
 */
package com.zalrelin.messenger.getcare;

import com.zalrelin.messenger.domain.interactor.GetCareInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetCareMembersInjector implements MembersInjector<GetCare> {

    private final Provider<GetCareInteractor> careInteractorProvider;

    public GetCareMembersInjector(Provider<GetCareInteractor> careInteractorProvider) {
        this.careInteractorProvider = careInteractorProvider;
    }

    @Override
    public void injectMembers(GetCare instance) {
        injectInteractor(instance, careInteractorProvider.get());
    }

    public static void injectInteractor(
            GetCare instance, GetCareInteractor interactor) {
        instance.careInteractor = interactor;
    }

}
