/*
 * Feature switch that currently always reports the feature as enabled.
 */
package com.zalrelin.messenger.manageNumbers.settings;

public final class ManageNumbersFlags {
    public static boolean isEnabled() {
        return true;
    }
}
