/*
 * Each Optional field defaults to Absent and is omitted; threadID is required.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class LeaveThreadInput(
    val clientMutationId: Optional<String?> = Optional.Absent,
    val threadID: String,
    val uuid: Optional<String?> = Optional.Absent,
)
