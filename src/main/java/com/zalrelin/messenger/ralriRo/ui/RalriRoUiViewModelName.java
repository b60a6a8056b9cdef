/*
 * Holds the same UI ViewModel class name as the alias.
 */
package com.zalrelin.messenger.ralriRo.ui;

public final class RalriRoUiViewModelName {
    public static String viewModelClassName = "com.zalrelin.messenger.ralriRo.ui.w0";
}
