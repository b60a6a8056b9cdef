// Stand-in for the Stripe Android SDK's CardException (com.stripe:payments-core): a card the
// payment service declined.
package com.stripe.android.exception;

import com.stripe.android.core.exception.StripeException;

public final class CardException extends StripeException {
    private final String code;
    private final String declineCode;

    public CardException(String message, String code, String declineCode) {
        super(message);
        this.code = code;
        this.declineCode = declineCode;
    }

    public String getCode() {
        return code;
    }

    public String getDeclineCode() {
        return declineCode;
    }
}
