/*
 * Immutable request payload carrying an entity ID, a card token and the payment processor, each
 * set once in the constructor and exposed as a public final field.
 */
package com.zalrelin.messenger.communication.network.requests;

import com.zalrelin.messenger.domain.apollo.type.PaymentProcessor;

public class AddCardPaymentMethodInput {
    public final String entityID;
    public final String token;
    public final PaymentProcessor paymentProcessor;

    public AddCardPaymentMethodInput(String entityID, String token, PaymentProcessor paymentProcessor) {
        this.entityID = entityID;
        this.token = token;
        this.paymentProcessor = paymentProcessor;
    }
}
