package com.zalrelin.messenger.audioCall;

/**
 * Implements yi.b_2 but declares no members of its own.
 */
public final class AudioCallBindingModule implements yi.b_2 {
}
