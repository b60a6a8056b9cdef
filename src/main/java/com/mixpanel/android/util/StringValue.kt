package com.mixpanel.android.util

/**
 * A property's value as the mutation input carries it: Gson writes it as {"value": "..."}.
 */
data class StringValue(
    val value: String,
)
