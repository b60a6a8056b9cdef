package com.zalrelin.messenger.audioCall;

/**
 * Holds the same route string as AudioCallNavKey; keep both in step.
 */
public final class AudioCallNavTag {

    public static String routeName = "com.zalrelin.messenger.audioCall.n3";
}
