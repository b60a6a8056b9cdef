/*
 * Holds one fully qualified class name string, the same value as ViewAutoReplyLookupB.
 */
package com.zalrelin.messenger.normeMex.autoReply.view;

public final class ViewAutoReplyLookupA {
    public static String viewFragmentLookupName = "com.zalrelin.messenger.normeMex.autoReply.view.f0";
}
