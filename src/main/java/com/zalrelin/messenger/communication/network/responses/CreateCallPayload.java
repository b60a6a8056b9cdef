/*
 * GraphQL payload for starting a video call; the response adds the call, its thread and an error
 * code to the base response fields.
 */
package com.zalrelin.messenger.communication.network.responses;

public class CreateCallPayload extends GraphQlPayload {

	public Data data;

	public static class Data {
		public CreateCallResponse createVideoCall;
	}

	public static class CreateCallResponse extends GraphQlResponse {
		public Call call;
		public Thread thread;
		public CreateCallErrorCode errorCode;
	}
}
