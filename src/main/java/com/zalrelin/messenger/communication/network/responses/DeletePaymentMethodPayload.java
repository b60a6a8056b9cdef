/*
 * GraphQL payload for deleting a payment method; its response adds an error code and a list of
 * payment methods.
 */
package com.zalrelin.messenger.communication.network.responses;

import java.util.List;

public class DeletePaymentMethodPayload extends GraphQlPayload {
	public Data data;

	public static class Data {
		public DeletePaymentMethodPayloadResponse deletePaymentMethod;
	}

	public static class DeletePaymentMethodPayloadResponse extends GraphQlResponse {
		public DeletePaymentMethodErrorCode errorCode;
		public List<PaymentMethod> paymentMethods;
	}
}
