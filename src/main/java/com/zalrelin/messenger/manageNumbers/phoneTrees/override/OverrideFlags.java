/*
 * Feature switch: isOverrideEnabled returns true unconditionally.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees.override;

public final class OverrideFlags {
    public static boolean isOverrideEnabled() {
        return true;
    }

}
