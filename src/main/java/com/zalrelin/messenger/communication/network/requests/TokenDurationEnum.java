package com.zalrelin.messenger.communication.network.requests;

/**
 * A type of durations for tokens (security tokens) SHORT, MEDIUM, LONG.
 */
public enum TokenDurationEnum {
    /**
     * Token lifetimes. The values are ordered from longest to shortest, so ordinal order is
     * reversed.
     */
    LONG,
    MEDIUM,
    SHORT,
}
