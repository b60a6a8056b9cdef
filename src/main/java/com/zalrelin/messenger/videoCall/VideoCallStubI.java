package com.zalrelin.messenger.videoCall;

/**
 * Empty final class with no members; it can be instantiated but carries no state.
 */
public final class VideoCallStubI {
}
