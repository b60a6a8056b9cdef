/*
 * Holds a class name string in a mutable public static field.
 */
package com.zalrelin.messenger.ui;

public final class ActivityNames {
    public static String CLASS_NAME = "com.zalrelin.messenger.ui.e3";
}
