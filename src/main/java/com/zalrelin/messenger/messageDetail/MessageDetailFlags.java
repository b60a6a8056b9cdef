/*
 * Feature switch that currently always reports message detail as enabled.
 */
package com.zalrelin.messenger.messageDetail;

public final class MessageDetailFlags {
    public static boolean isEnabled() {
        return true;
    }
}
