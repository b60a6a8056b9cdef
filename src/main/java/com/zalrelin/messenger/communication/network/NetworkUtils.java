/*
 * Empty final type with no fields, methods or behavior of its own.
 */
package com.zalrelin.messenger.communication.network;

public final class NetworkUtils {
}
