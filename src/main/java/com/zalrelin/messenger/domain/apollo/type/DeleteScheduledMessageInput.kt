/*
 * Input with a required id; clientMutationId defaults to Optional.Absent, which is distinct from
 * an explicit null.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class DeleteScheduledMessageInput(
        val clientMutationId: Optional<String?> = Optional.Absent,
        val id: String,
)
