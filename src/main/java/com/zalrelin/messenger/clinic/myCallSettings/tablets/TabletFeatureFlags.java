/*
 * Reports the tablet feature as on; isEnabled always returns true.
 */
package com.zalrelin.messenger.clinic.myCallSettings.tablets;

public final class TabletFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
