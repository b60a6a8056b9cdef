/*
 * GraphQL input naming the call, organization and target participant group for switching calls.
 */
package com.zalrelin.messenger.domain.apollo.type

data class SwitchActiveCallInput(
    val callSid: String,
    val organizationID: String,
    val targetParticipantGroupID: String
)
