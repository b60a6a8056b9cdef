/*
 * Holds the fully qualified ViewModel class name as a mutable string.
 */
package com.zalrelin.messenger.nux;

public final class NuxViewModelAlias {
    public static String viewModelClassName = "com.zalrelin.messenger.nux.ViewModel";
}
