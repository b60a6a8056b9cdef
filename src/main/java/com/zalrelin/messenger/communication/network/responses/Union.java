/*
 * Serves as the empty fallback class that UnionAdapter deserializes into when a typename has no
 * mapping.
 */
package com.zalrelin.messenger.communication.network.responses;

public class Union {
}
