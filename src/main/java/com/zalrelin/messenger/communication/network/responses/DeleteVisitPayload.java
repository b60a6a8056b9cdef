/*
 * GraphQL payload for deleting a visit; the nested response adds only an error code.
 */
package com.zalrelin.messenger.communication.network.responses;

public class DeleteVisitPayload extends GraphQlPayload {

	public Data data;

	public static class Data {
		public DeleteVisitPayloadResponse deleteVisit;
	}

	public static class DeleteVisitPayloadResponse extends GraphQlResponse {
		public DeleteVisitErrorCode errorCode;
	}
}
