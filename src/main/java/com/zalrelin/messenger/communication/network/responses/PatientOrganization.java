package com.zalrelin.messenger.communication.network.responses;

import android.annotation.SuppressLint;

import com.zalrelin.messenger.domain.apollo.type.DarkModePreference;

/**
 * A practice a patient account is connected to.
 */
@SuppressLint("ParcelCreator")
public class PatientOrganization extends Organization {
    /** The dark-mode choice the patient made for this practice (see updatePatientPreferences). */
    public DarkModePreference darkModePreferenceMobileTablet;
}
