/*
 * Invite input with required entity and organization IDs; the contact IDs default to Absent and
 * are sent only when Present.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class SendExistingPatientInviteInput(
    val emailContactID: Optional<String?> = Optional.Absent,
    val entityID: String,
    val organizationID: String,
    val phoneContactID: Optional<String?> = Optional.Absent,
)
