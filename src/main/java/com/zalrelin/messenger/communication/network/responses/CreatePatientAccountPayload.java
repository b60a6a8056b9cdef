/*
 * GraphQL payload for patient account creation; its response carries an error code, token,
 * account, IntercomToken and client encryption key.
 */
package com.zalrelin.messenger.communication.network.responses;

public class CreatePatientAccountPayload extends GraphQlPayload {

	public Data data;

	/**
	 * Returns null when data is absent, otherwise the createPatientAccount response, which may
	 * itself be null.
	 */
	@Override
	public GraphQlResponse getGraphQlResponse() {
		if (data == null) {
			return null;
		} else {
			return data.createPatientAccount;
		}
	}

	public static class Data {
		public CreatePatientAccountPayloadResponse createPatientAccount;
	}

	public static class CreatePatientAccountPayloadResponse extends GraphQlResponse {
		public CreatePatientAccountErrorCode errorCode;
		public String token;
		public Account account;
		public IntercomToken intercomToken;
		public String clientEncryptionKey;

	}
}
