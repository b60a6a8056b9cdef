/*
 * Holds the UI ViewModel class name as a mutable string.
 */
package com.zalrelin.messenger.ralriRo.ui;

public final class RalriRoUiViewModelAlias {
    public static String viewModelClassName = "com.zalrelin.messenger.ralriRo.ui.w0";
}
