package com.zalrelin.messenger.dialpad;

/**
 * Holds a single public static string that any code can reassign, since the field is not final.
 */
public final class DialpadNavigationTargets {
    public static String dialerTarget = "com.zalrelin.messenger.dialpad.r0";
}
