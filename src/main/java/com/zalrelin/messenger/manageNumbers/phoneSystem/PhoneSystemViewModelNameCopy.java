/*
 * Holds a fully qualified view-model class name in a public static string that callers can
 * reassign.
 */
package com.zalrelin.messenger.manageNumbers.phoneSystem;

public final class PhoneSystemViewModelNameCopy {
    public static String viewModelClassName = "com.zalrelin.messenger.manageNumbers.phoneSystem.ViewModel";
}
