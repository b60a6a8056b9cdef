package com.zalrelin.messenger.billing

import androidx.annotation.Keep

/**
 * Kept from shrinking like Feature, so field names stay as declared.
 */
@Keep
data class Plan(
    val planType: String,
    val title: String,
    val subtitle: String,
    val price: String,
    val priceInt: Int,
    val pricingDetails: String,
    val actionText: String,
    val features: List<Feature>,
    // The older plan screens set these on a copy: the label of the subscribed plan's button, and
    // a text that replaces actionText on the features screen.
    val buttonText: String? = null,
    val overrideActionButtonText: String? = null,
)
