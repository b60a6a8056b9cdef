/*
 * Holds the same class-name string as AccountInfoViewModelKey, under the field name
 * viewModelClassName.
 */
package com.zalrelin.messenger.accountManagement;

public final class AccountInfoViewModelTag {
    public static String viewModelClassName = "com.zalrelin.messenger.accountManagement.AccountInfoViewModel";
}
