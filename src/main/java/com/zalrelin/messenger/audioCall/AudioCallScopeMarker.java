package com.zalrelin.messenger.audioCall;

/**
 * Empty class with no members; it carries only its name.
 */
public final class AudioCallScopeMarker {
}
