/*
 * Holds a GraphQL input object in which only token is required; every other field defaults to
 * Optional.Absent, which leaves it out of the request rather than sending null.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class AssociateInviteInput(
    val accountCreationIntent: Optional<AccountCreationIntent?> = Optional.Absent,
    val accountInviteClientID: Optional<String?> = Optional.Absent,
    val clientMutationId: Optional<String?> = Optional.Absent,
    val origin: Optional<String?> = Optional.Absent,
    val originDetails: Optional<String?> = Optional.Absent,
    val token: String,
    val uuid: Optional<String?> = Optional.Absent,
)
