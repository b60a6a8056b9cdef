// Stand-in for the Stripe Android SDK's Stripe client (com.stripe:payments-core): the payment
// service can't be reached here, so no card is accepted (the app stays unpaid) unless a test
// calls acceptCardsForTest.
package com.stripe.android;

import android.content.Context;

import com.stripe.android.exception.CardException;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.Token;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

public class Stripe {
    private static volatile boolean cardsAccepted = false;
    private static final AtomicInteger tokenCount = new AtomicInteger();

    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this(context, publishableKey, null);
    }

    public Stripe(Context context, String publishableKey, String stripeAccountId) {
        this.publishableKey = publishableKey;
    }

    /** Only a test's own call lets cards through; the stand-in otherwise declines every card. */
    public static void acceptCardsForTest(boolean accept) {
        cardsAccepted = accept;
    }

    public Token createCardTokenSynchronous(CardParams cardParams) throws CardException {
        return createCardTokenSynchronous(cardParams, null);
    }

    public Token createCardTokenSynchronous(CardParams cardParams, String idempotencyKey) throws CardException {
        if (!cardsAccepted) {
            throw new CardException("Your card was declined.", "card_declined", "generic_decline");
        }
        // The id ends with the card's last four digits, as the card on file is described by them.
        return new Token("tok_" + tokenCount.incrementAndGet() + "_" + cardParams.getLast4(), cardParams.getLast4(), new Date(),
                !publishableKey.startsWith("pk_test"));
    }
}
