/*
 * Wraps the response whose data node is a single payment request.
 */
package com.zalrelin.messenger.communication.network.responses;

public class PaymentRequestPayload extends GraphQlPayload {
    public Data data;

    public static class Data {
        public PaymentRequest node;
    }
}
