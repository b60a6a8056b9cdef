/*
 * Holds one required, non-null phoneTreeID string, compared by value as a data class.
 */
package com.zalrelin.messenger.domain.apollo.type

data class ScheduledActionItemPhoneTreeInput(
  val phoneTreeID: String
)
