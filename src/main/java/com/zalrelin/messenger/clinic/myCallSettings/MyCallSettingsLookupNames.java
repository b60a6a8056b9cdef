/*
 * Holds a mutable static string equal to MyCallSettingsClassNames.className.
 */
package com.zalrelin.messenger.clinic.myCallSettings;

public final class MyCallSettingsLookupNames {
    public static String className = "com.zalrelin.messenger.clinic.myCallSettings.ViewModel";
}
