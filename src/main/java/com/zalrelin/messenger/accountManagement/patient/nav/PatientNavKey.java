package com.zalrelin.messenger.accountManagement.patient.nav;

/**
 * Holds the same route string as PatientNavTag; keep both in step.
 */
public final class PatientNavKey {
    public static String routeName = "com.zalrelin.messenger.accountManagement.patient.nav.a";
}
