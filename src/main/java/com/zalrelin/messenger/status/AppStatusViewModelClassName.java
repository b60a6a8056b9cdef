/*
 * Holds a single public, mutable static string naming a view model class.
 */
package com.zalrelin.messenger.status;

public final class AppStatusViewModelClassName {
    public static String viewModelClassName = "com.zalrelin.messenger.status.ViewModel";
}
