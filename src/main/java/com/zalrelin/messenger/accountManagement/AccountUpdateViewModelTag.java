/*
 * Holds the same class-name string as AccountUpdateViewModelKey, in a mutable static field.
 */
package com.zalrelin.messenger.accountManagement;

public final class AccountUpdateViewModelTag {
    public static String viewModelName = "com.zalrelin.messenger.accountManagement.AccountUpdateViewModel";
}
