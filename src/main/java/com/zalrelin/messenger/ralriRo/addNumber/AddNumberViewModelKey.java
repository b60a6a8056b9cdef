/*
 * Holds the same add-number ViewModel class name as the alias.
 */
package com.zalrelin.messenger.ralriRo.addNumber;

public final class AddNumberViewModelKey {
    public static String viewModelClassName = "com.zalrelin.messenger.ralriRo.addNumber.i0";
}
