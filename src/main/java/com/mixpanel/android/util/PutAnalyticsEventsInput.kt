/*
 * Batches events with a send time and shared entity and organization IDs.
 */
package com.mixpanel.android.util

data class PutAnalyticsEventsInput(
    val currentTime: Long,
    val entityID: String,
    val events: List<AnalyticsEventInput>,
    val organizationID: String,
)
