/*
 * Holds a required input that pairs one entityID with a list of threadIDs.
 */
package com.zalrelin.messenger.domain.apollo.type

data class AssociateThreadsWithEntityInput(
    val entityID: String,
    val threadIDs: List<String>,
)
