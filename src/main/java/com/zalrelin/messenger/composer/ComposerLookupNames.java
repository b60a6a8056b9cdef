/*
 * Holds one public, non-final static string that any caller can reassign.
 */
package com.zalrelin.messenger.composer;

public final class ComposerLookupNames {
    public static String activityClassName = "com.zalrelin.messenger.composer.a4";
}
