/*
 * Immutable request payload with an integer amount in cents, e.g. 1250 for 12.50, and the
 * requesting entity ID.
 */
package com.zalrelin.messenger.communication.network.requests;

public class CreatePaymentRequestInput {
    public final int amountInCents;
    public final String requestingEntityID;

    public CreatePaymentRequestInput(int amountInCents, String requestingEntityID) {
        this.amountInCents = amountInCents;
        this.requestingEntityID = requestingEntityID;
    }
}
