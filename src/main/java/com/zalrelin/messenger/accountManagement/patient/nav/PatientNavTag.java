package com.zalrelin.messenger.accountManagement.patient.nav;

/**
 * Holds the same route string as PatientNavKey; keep both in step.
 */
public final class PatientNavTag {
    public static String routeName = "com.zalrelin.messenger.accountManagement.patient.nav.a";
}
