/*
 * Holds the same class name string as MainActivityNames, also mutable.
 */
package com.zalrelin.messenger.ui;

public final class MainActivityNamesAlt {
    public static String CLASS_NAME = "com.zalrelin.messenger.ui.a0";
}
