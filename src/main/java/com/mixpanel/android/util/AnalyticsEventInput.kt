/*
 * Holds one analytics event: its IDs, name, timestamp and property pairs.
 */
package com.mixpanel.android.util

data class AnalyticsEventInput(
    val accountID: String,
    val entityID: String,
    val eventName: String,
    val eventTime: Long,
    val organizationID: String,
    val properties: List<AnalyticsEventPropertyPairInput>,
)
