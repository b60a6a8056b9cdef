/*
 * GraphQL payload for creating a visit; the response adds an error code and the created visit.
 */
package com.zalrelin.messenger.communication.network.responses;

public class CreateVisitPayload extends GraphQlPayload {

	public Data data;

	public static class Data {
		public CreateVisitPayloadResponse createVisit;
	}

	public static class CreateVisitPayloadResponse extends GraphQlResponse {
		public CreateVisitErrorCode errorCode;
		public Visit visit;
	}
}
