package com.zalrelin.messenger.getcare;

import com.zalrelin.messenger.domain.interactor.GetCareInteractor;

import dagger.MembersInjector;

public final class GetCareMembersInjector implements MembersInjector<GetCare> {

    /**
     * Sets careInteractor on an existing instance; the field must be visible in this package.
     */
    public static void injectInteractor(
            GetCare instance, GetCareInteractor interactor) {
        instance.careInteractor = interactor;
    }

}
