package com.zalrelin.messenger.dialpad;

/**
 * Holds the same string as DialpadRouteNames.dialpadRoute in a separate non-final static field.
 */
public final class DialpadRouteNamesAlt {
    public static String dialpadRouteAlt = "com.zalrelin.messenger.dialpad.s2";
}
