/*
 * Holds optional Stripe card parameters; toString labels the value PaymentCard.
 */
package com.zalrelin.messenger.billing.compose

import com.stripe.android.model.CardParams

data class PaymentCard2(val cardParams: CardParams?) {
    override fun toString(): String = "PaymentCard(cardParams=$cardParams)"
}
