package com.zalrelin.messenger.dialpad;

/**
 * Holds a public static, reassignable string for the dialpad route name.
 */
public final class DialpadRouteNames {
    public static String dialpadRoute = "com.zalrelin.messenger.dialpad.s2";
}
