/*
 * Holds two final IDs, a payment method and a payment request, as an immutable request payload.
 */
package com.zalrelin.messenger.communication.network.requests;

public class AcceptPaymentRequestInput {
    public final String paymentMethodID;
    public final String paymentRequestID;

    public AcceptPaymentRequestInput(String paymentMethodID, String paymentRequestID) {
        this.paymentMethodID = paymentMethodID;
        this.paymentRequestID = paymentRequestID;
    }
}
