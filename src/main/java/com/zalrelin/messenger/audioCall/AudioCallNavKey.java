package com.zalrelin.messenger.audioCall;

/**
 * Holds the same route string as AudioCallNavTag; keep both in step.
 */
public final class AudioCallNavKey {
    public static String routeName = "com.zalrelin.messenger.audioCall.n3";
}
