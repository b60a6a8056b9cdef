package com.zalrelin.messenger.patientSettings.aboutMe;

import com.zalrelin.messenger.domain.interactor.UpdatePatientEntityInfoUseCase;

import dagger.MembersInjector;

public final class AboutMePatientMembersInjector implements MembersInjector<AboutMePatient> {
    /**
     * Sets the field directly, so it must not be private in the fragment; it is set during
     * injection on attach.
     */
    public static void injectInteractor(AboutMePatient aboutMePatient, UpdatePatientEntityInfoUseCase updatePatientEntityInfoUseCase) {
        aboutMePatient.updatePatientEntityInfoUseCase = updatePatientEntityInfoUseCase;
    }
}
