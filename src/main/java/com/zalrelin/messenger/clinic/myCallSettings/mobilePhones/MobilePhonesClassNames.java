/*
 * Holds a mutable static string naming a class in this package.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones;

public final class MobilePhonesClassNames {
    public static String className = "com.zalrelin.messenger.clinic.myCallSettings.mobilePhones.ViewModel";
}
