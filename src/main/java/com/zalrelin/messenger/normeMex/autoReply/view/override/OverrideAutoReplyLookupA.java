/*
 * Holds one class name string, the same value as OverrideAutoReplyLookupB.
 */
package com.zalrelin.messenger.normeMex.autoReply.view.override;

public final class OverrideAutoReplyLookupA {
    public static String overrideFragmentLookupName = "com.zalrelin.messenger.normeMex.autoReply.view.override.h0";
}
