/*
 * Holds three required string fields for a GraphQL input; none is wrapped in Optional.
 */
package com.zalrelin.messenger.domain.apollo.type

@Suppress("unused")
data class MergeInterimCallInput(
    val callSid: String,
    val organizationID: String,
    val participantGroupID: String
)
