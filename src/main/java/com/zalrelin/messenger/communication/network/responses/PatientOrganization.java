package com.zalrelin.messenger.communication.network.responses;

import android.annotation.SuppressLint;

/**
 * A practice a patient account is connected to.
 */
@SuppressLint("ParcelCreator")
public class PatientOrganization extends Organization {
}
