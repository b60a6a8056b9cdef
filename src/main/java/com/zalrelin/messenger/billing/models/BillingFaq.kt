package com.zalrelin.messenger.billing.models

import androidx.annotation.Keep

/**
 * One entry of the billing/faq.json asset, read with Gson. The "help" entry's answer holds a
 * format placeholder for the plans URL.
 */
@Keep
data class BillingFaq(
    val id: String,
    val question: String,
    val answer: String,
)
