/*
 * GraphQL payload for deleting a scheduled message; the nested response adds only an error code,
 * held in a private data field.
 */
package com.zalrelin.messenger.communication.network.responses;

public class DeleteScheduledMessagePayload extends GraphQlPayload {

	private Data data;

	public static class Data {
		public DeleteScheduledMessagePayloadResponse deleteScheduledMessage;
	}

	public static class DeleteScheduledMessagePayloadResponse extends GraphQlResponse {
		public DeleteScheduledMessageErrorCode errorCode;
	}
}
