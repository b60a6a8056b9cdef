package com.zalrelin.messenger.audioCall;

/**
 * isEnabled always returns true, so callers never see this gate closed.
 */
public final class AudioCallFlagGate {
    public static boolean isEnabled() {
        return true;
    }
}
