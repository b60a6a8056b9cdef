/*
 * Holds one public, non-final static string with the same value as ComposerLookupNames.
 */
package com.zalrelin.messenger.composer;

public final class ComposerNames {
    public static String activityClassName = "com.zalrelin.messenger.composer.a4";
}
