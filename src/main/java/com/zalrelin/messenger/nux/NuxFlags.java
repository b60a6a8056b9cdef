/*
 * Feature switch whose check always reports the feature as enabled.
 */
package com.zalrelin.messenger.nux;

public final class NuxFlags {
    public static boolean isEnabled() {
        return true;
    }
}
