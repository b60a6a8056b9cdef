// Stand-in for the Stripe Android SDK's Token (com.stripe:payments-core): the id the app's server
// is given in place of the card.
package com.stripe.android.model;

import java.util.Date;

public final class Token {
    private final String id;
    private final String last4;
    private final Date created;
    private final boolean livemode;

    public Token(String id, String last4, Date created, boolean livemode) {
        this.id = id;
        this.last4 = last4;
        this.created = created;
        this.livemode = livemode;
    }

    public String getId() {
        return id;
    }

    public String getLast4() {
        return last4;
    }

    public Date getCreated() {
        return created;
    }

    public boolean getLivemode() {
        return livemode;
    }
}
