/*
 * Reports the VoIP desk phone feature as on; always returns true.
 */
package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones;

public final class VoipFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
