/*
 * Exposes the same class-name string as PhoneSystemViewModelNameCopy through its own static field.
 */
package com.zalrelin.messenger.manageNumbers.phoneSystem;

public final class PhoneSystemViewModelNameHolder {
    public static String viewModelClassName = "com.zalrelin.messenger.manageNumbers.phoneSystem.ViewModel";
}
