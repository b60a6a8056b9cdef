/*
 * Input pairing one organization ID with the thread IDs to act on.
 */
package com.zalrelin.messenger.domain.apollo.type

data class ResolvePagesForThreadsInput(
  val organizationID: String,
  val threadIDs: List<String>,
)
