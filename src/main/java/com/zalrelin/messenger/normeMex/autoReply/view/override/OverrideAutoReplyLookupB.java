/*
 * Holds one class name string, identical to OverrideAutoReplyLookupA's value.
 */
package com.zalrelin.messenger.normeMex.autoReply.view.override;

public final class OverrideAutoReplyLookupB {
    public static String overrideFragmentLookupAlias = "com.zalrelin.messenger.normeMex.autoReply.view.override.h0";
}
