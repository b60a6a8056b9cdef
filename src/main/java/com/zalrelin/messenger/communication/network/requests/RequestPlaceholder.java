/*
 * Declares an empty final class with no members and no state.
 */
package com.zalrelin.messenger.communication.network.requests;

public final class RequestPlaceholder {
}
