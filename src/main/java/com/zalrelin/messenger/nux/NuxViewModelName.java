/*
 * Holds the same ViewModel class name string as the neighbouring alias.
 */
package com.zalrelin.messenger.nux;

public final class NuxViewModelName {
    public static String viewModelClassName = "com.zalrelin.messenger.nux.ViewModel";
}
