/*
 * Holds a single public, mutable static string naming a view model class.
 */
package com.zalrelin.messenger.status;

public final class AppStatusViewModelClassNameHolder {
    public static String viewModelClassName = "com.zalrelin.messenger.status.ViewModel";
}
