package com.zalrelin.messenger.accountManagement.patient.nav;

/**
 * isEnabled always returns true, so callers never see this gate closed.
 */
public final class PatientNavGate {
    public static boolean isEnabled() {
        return true;
    }
}
