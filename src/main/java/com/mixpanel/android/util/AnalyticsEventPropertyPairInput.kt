/*
 * Pairs a property key with its value wrapped in a StringValue.
 */
package com.mixpanel.android.util

data class AnalyticsEventPropertyPairInput(
    val key: String,
    val stringValue: StringValue,
)
