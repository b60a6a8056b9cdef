/*
 * Fieldless response type for requests whose body carries nothing the client reads.
 */
package com.zalrelin.messenger.communication.network.responses;

public class EmptyResponse {
}
