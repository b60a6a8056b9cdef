/*
 * Response shape for accepting a payment request: data wraps the result, which adds an error code
 * and the payment request to the shared response fields.
 */
package com.zalrelin.messenger.communication.network.responses;

public class AcceptPaymentRequestPayload extends GraphQlPayload {
    private Data data;

    public static class Data {
        public AcceptPaymentRequestPayloadResponse acceptPaymentRequest;
    }

    public static class AcceptPaymentRequestPayloadResponse extends GraphQlResponse {
        public AcceptPaymentRequestErrorCode errorCode;
        public PaymentRequest paymentRequest;
    }
}
