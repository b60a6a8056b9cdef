// Stand-in for the Stripe Android SDK's CardParams (com.stripe:payments-core): the card details a
// token is made from.
package com.stripe.android.model;

import java.util.Objects;

public final class CardParams {
    private final String number;
    private final int expMonth;
    private final int expYear;
    private final String cvc;

    public CardParams(String number, int expMonth, int expYear) {
        this(number, expMonth, expYear, null);
    }

    /**
     * Unlike the SDK's CardParams, whose constructor also takes the cardholder name, billing
     * address, currency and metadata, this stub keeps only the number, expiry and CVC.
     */
    public CardParams(String number, int expMonth, int expYear, String cvc) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
    }

    public String getLast4() {
        return number.length() > 4 ? number.substring(number.length() - 4) : number;
    }

    public int getExpMonth() {
        return expMonth;
    }

    public int getExpYear() {
        return expYear;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CardParams)) return false;
        CardParams other = (CardParams) o;
        return number.equals(other.number) && expMonth == other.expMonth && expYear == other.expYear
                && Objects.equals(cvc, other.cvc);
    }

    @Override
    public int hashCode() {
        return Objects.hash(number, expMonth, expYear, cvc);
    }

    // Like the SDK, the full number and the CVC are not printed.
    @Override
    public String toString() {
        return "CardParams(last4=" + getLast4() + ", expMonth=" + expMonth + ", expYear=" + expYear + ")";
    }
}
