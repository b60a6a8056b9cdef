/*
 * GraphQL payload for creating a payment request; its response adds an error code and the created
 * payment request.
 */
package com.zalrelin.messenger.communication.network.responses;

public class CreatePaymentRequestPayload extends GraphQlPayload {

    public Data data;

    /**
     * Returns null when data is absent, otherwise the nested createPaymentRequest response, which
     * may itself be null.
     */
    @Override
    public GraphQlResponse getGraphQlResponse() {
        if (data == null) {
            return null;
        } else {
            return data.createPaymentRequest;
        }
    }

    public static class Data {
        public CreatePaymentRequestPayloadResponse createPaymentRequest;
    }

    public static class CreatePaymentRequestPayloadResponse extends GraphQlResponse {
        public CreatePaymentRequestErrorCode errorCode;
        public PaymentRequest paymentRequest;
    }
}
