/*
 * Immutable value grouping plan type, card details, email, optional promo code and zip for one
 * subscription.
 */
package com.zalrelin.messenger.billing.compose

import com.stripe.android.model.CardParams

data class SubscriptionData(
    val planType: MessengerPlan,
    val cardParams: CardParams,
    val emailAddress: String,
    val promoCode: String?,
    val zip: String,
)
