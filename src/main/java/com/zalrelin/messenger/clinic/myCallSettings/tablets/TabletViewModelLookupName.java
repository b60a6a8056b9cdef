/*
 * Holds the same ViewModel class name string as TabletViewModelClassName.
 */
package com.zalrelin.messenger.clinic.myCallSettings.tablets;

public final class TabletViewModelLookupName {
    public static String viewModelClassName = "com.zalrelin.messenger.clinic.myCallSettings.tablets.ViewModel";
}
