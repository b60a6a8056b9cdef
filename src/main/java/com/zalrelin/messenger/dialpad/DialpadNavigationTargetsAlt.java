package com.zalrelin.messenger.dialpad;

/**
 * Holds the same string as DialpadNavigationTargets.dialerTarget in a separate non-final static
 * field.
 */
public final class DialpadNavigationTargetsAlt {
    public static String dialerTargetAlt = "com.zalrelin.messenger.dialpad.r0";
}
