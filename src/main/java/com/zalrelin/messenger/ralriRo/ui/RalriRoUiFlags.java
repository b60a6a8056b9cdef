/*
 * Feature switch whose check always reports this UI as enabled.
 */
package com.zalrelin.messenger.ralriRo.ui;

public final class RalriRoUiFlags {

    public static boolean isEnabled() {
        return true;
    }
}
