/*
 * Holds the same mutable class-name string that ActivityNames holds.
 */
package com.zalrelin.messenger.ui;

public final class ActivityNamesAlt {
    public static String CLASS_NAME = "com.zalrelin.messenger.ui.e3";
}
