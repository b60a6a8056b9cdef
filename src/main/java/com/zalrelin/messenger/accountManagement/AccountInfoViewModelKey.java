/*
 * Holds a view model's fully qualified class name in a mutable static field.
 */
package com.zalrelin.messenger.accountManagement;

public final class AccountInfoViewModelKey {

    public static String viewModelName = "com.zalrelin.messenger.accountManagement.AccountInfoViewModel";
}
