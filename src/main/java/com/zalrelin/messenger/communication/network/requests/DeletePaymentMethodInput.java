/*
 * Immutable request payload carrying only the ID of a payment method.
 */
package com.zalrelin.messenger.communication.network.requests;

public class DeletePaymentMethodInput {
    public final String id;

    public DeletePaymentMethodInput(String id) {
        this.id = id;
    }
}
