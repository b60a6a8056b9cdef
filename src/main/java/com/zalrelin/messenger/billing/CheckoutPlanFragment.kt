package com.zalrelin.messenger.billing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Holds no state or behaviour yet.
 */
class CheckoutPlanFragment {
    /**
     * What the checkout form collects besides the card: the billing email, an optional promo code
     * and the card's zip code. Parcelable, as SharedViewModel keeps it in its saved state.
     */
    @Parcelize
    data class SubscriptionDetail(
        val email: String,
        val promoCode: String?,
        val zip: String,
    ) : Parcelable
}
