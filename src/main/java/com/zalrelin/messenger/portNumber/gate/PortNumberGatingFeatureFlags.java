/*
 * Reports port number gating as on, since isEnabled always returns true.
 */
package com.zalrelin.messenger.portNumber.gate;

public final class PortNumberGatingFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
