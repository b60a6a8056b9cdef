/*
 * Input with a required threadID; clientMutationId and uuid default to Optional.Absent, which
 * differs from Present(null).
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class DeleteThreadInput(
        val clientMutationId: Optional<String?> = Optional.Absent,
        val threadID: String,
        val uuid: Optional<String?> = Optional.Absent,
)
