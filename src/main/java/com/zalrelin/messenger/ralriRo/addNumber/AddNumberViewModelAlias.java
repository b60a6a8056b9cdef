/*
 * Holds the add-number ViewModel class name as a mutable string.
 */
package com.zalrelin.messenger.ralriRo.addNumber;

public final class AddNumberViewModelAlias {
    public static String viewModelClassName = "com.zalrelin.messenger.ralriRo.addNumber.i0";
}
