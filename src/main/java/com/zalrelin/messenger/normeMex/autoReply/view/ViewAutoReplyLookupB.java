/*
 * Holds one class name string, identical to the value in ViewAutoReplyLookupA.
 */
package com.zalrelin.messenger.normeMex.autoReply.view;

public final class ViewAutoReplyLookupB {
    public static String viewFragmentLookupAlias = "com.zalrelin.messenger.normeMex.autoReply.view.f0";
}
