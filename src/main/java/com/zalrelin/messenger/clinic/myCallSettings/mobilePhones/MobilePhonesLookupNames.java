/*
 * Holds a mutable static string equal to MobilePhonesClassNames.className.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones;

public final class MobilePhonesLookupNames {
    public static String className = "com.zalrelin.messenger.clinic.myCallSettings.mobilePhones.ViewModel";
}
