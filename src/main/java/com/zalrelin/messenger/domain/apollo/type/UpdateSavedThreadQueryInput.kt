/*
 * Input for updating a saved thread query; only savedQueryID is required.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent fields are left out of the request, while Present(null) sends an explicit null.
 */
data class UpdateSavedThreadQueryInput(
    val clientMutationId: Optional<String?> = Optional.Absent,
    val lastSeenThreadItemTimestamp: Optional<Int?> = Optional.Absent,
    val notificationsEnabled: Optional<Boolean?> = Optional.Absent,
    val ordinal: Optional<Int?> = Optional.Absent,
    val query: Optional<String?> = Optional.Absent,
    val savedQueryID: String,
    val title: Optional<String?> = Optional.Absent,
)
