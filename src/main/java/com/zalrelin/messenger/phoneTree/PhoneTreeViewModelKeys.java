/*
 * Holds the phone tree ViewModel class name in a public, non-final static string.
 */
package com.zalrelin.messenger.phoneTree;

public final class PhoneTreeViewModelKeys {
    public static String viewModelClassName = "com.zalrelin.messenger.phoneTree.ViewModel";
}
