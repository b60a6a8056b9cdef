/*
 * Response shape for adding a card: data wraps the result, which adds an error code and the
 * resulting list of payment methods to the shared response fields.
 */
package com.zalrelin.messenger.communication.network.responses;

import java.util.List;

public class AddCardPaymentMethodPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public AddCardPaymentMethodPayloadResponse addPaymentMethod;
    }

    public static class AddCardPaymentMethodPayloadResponse extends GraphQlResponse {
        public AddCardPaymentMethodErrorCode errorCode;
        public List<PaymentMethod> paymentMethods;
    }
}
