package com.zalrelin.messenger.communication.network.responses;

import android.annotation.SuppressLint;

import com.zalrelin.messenger.domain.apollo.type.DarkModePreference;

/**
 * A practice a patient account is connected to.
 */
@SuppressLint("ParcelCreator")
public class PatientOrganization extends Organization {
    /** The patient's dark mode choice, as the last preferences update returned it. */
    public DarkModePreference darkModePreferenceMobileTablet;
}
