/*
 * Secure-message invite input: the sender address, organization and existing recipient are
 * required. The message, thread, email or phone recipient and uuid default to Absent and are sent
 * only when Present.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class SendSecureMessageInviteInput(
    val customMessage: Optional<String?> = Optional.Absent,
    val fromEndpointAddressableValue: String,
    val organizationID: String,
    val threadID: Optional<String?> = Optional.Absent,
    val toEmailEndpointAddressableValue: Optional<String?> = Optional.Absent,
    val toExistingEndpointAddressableValue: String,
    val toPhoneEndpointAddressableValue: Optional<String?> = Optional.Absent,
    val uuid: Optional<String?> = Optional.Absent,
)
