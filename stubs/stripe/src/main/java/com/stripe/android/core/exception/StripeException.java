// Stand-in for the Stripe Android SDK's StripeException (com.stripe:stripe-core).
package com.stripe.android.core.exception;

public abstract class StripeException extends Exception {
    protected StripeException(String message) {
        super(message);
    }
}
