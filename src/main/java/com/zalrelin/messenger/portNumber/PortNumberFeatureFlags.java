/*
 * Reports number porting as on, since isEnabled always returns true.
 */
package com.zalrelin.messenger.portNumber;

public final class PortNumberFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
