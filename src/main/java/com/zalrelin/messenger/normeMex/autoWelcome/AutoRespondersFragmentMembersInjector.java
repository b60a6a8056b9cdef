/*
 * Sets an AutoRespondersFragment's interactor field: injectMembers asks the stored provider for an
 * interactor and hands it to the static setter, which writes it straight into the field.
 */
package com.zalrelin.messenger.normeMex.autoWelcome;

import com.zalrelin.messenger.domain.interactor.AutoRespondersInteractor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AutoRespondersFragmentMembersInjector implements MembersInjector<AutoRespondersFragment> {
    private final Provider<AutoRespondersInteractor> autoRespondersInteractorProvider;

    public AutoRespondersFragmentMembersInjector(Provider<AutoRespondersInteractor> autoRespondersInteractorProvider) {
        this.autoRespondersInteractorProvider = autoRespondersInteractorProvider;
    }

    @Override
    public void injectMembers(AutoRespondersFragment instance) {
        injectFragmentInteractor(instance, autoRespondersInteractorProvider.get());
    }
    /**
     * Static so the value can be set without a provider; a null interactor is stored as null.
     */
    public static void injectFragmentInteractor(AutoRespondersFragment autoRespondersFragment, AutoRespondersInteractor autoRespondersInteractor) {
        autoRespondersFragment.autoRespondersInteractor = autoRespondersInteractor;
    }
}
