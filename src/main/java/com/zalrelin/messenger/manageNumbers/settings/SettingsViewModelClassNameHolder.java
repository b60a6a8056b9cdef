/*
 * Holds a fully qualified class name in a mutable public static field.
 */
package com.zalrelin.messenger.manageNumbers.settings;

public final class SettingsViewModelClassNameHolder {
    public static String className = "com.zalrelin.messenger.manageNumbers.settings.ViewModel";
}
