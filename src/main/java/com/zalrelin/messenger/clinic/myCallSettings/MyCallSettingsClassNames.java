/*
 * Holds a mutable static string naming a class in this package.
 */
package com.zalrelin.messenger.clinic.myCallSettings;

public final class MyCallSettingsClassNames {
    public static String className = "com.zalrelin.messenger.clinic.myCallSettings.ViewModel";
}
