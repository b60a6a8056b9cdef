/*
 * Keeps the phone tree ViewModel class name as a public, non-final static string.
 */
package com.zalrelin.messenger.phoneTree;

public final class PhoneTreeViewModelRef {
    public static String viewModelClassName = "com.zalrelin.messenger.phoneTree.ViewModel";
}
