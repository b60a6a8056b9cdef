/*
 * Members injector that pulls a use case from its provider and assigns it to an AboutMePatient's
 * field when injectMembers runs.
 */
package com.zalrelin.messenger.patientSettings.aboutMe;

import com.zalrelin.messenger.domain.interactor.UpdatePatientEntityInfoUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutMePatientMembersInjector implements MembersInjector<AboutMePatient> {
    private final Provider<UpdatePatientEntityInfoUseCase> updatePatientEntityInfoUseCaseProvider;

    public AboutMePatientMembersInjector(Provider<UpdatePatientEntityInfoUseCase> updatePatientEntityInfoUseCaseProvider) {
        this.updatePatientEntityInfoUseCaseProvider = updatePatientEntityInfoUseCaseProvider;
    }

    @Override
    public void injectMembers(AboutMePatient instance) {
        injectInteractor(instance, updatePatientEntityInfoUseCaseProvider.get());
    }
    /**
     * Static so it can also be called directly with a ready instance; it overwrites any value
     * already in the field.
     */
    public static void injectInteractor(AboutMePatient aboutMePatient, UpdatePatientEntityInfoUseCase updatePatientEntityInfoUseCase) {
        aboutMePatient.updatePatientEntityInfoUseCase = updatePatientEntityInfoUseCase;
    }
}
