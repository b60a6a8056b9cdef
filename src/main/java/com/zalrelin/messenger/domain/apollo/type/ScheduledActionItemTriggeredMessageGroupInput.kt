/*
 * Holds one required Boolean enabled flag, compared by value as a data class.
 */
package com.zalrelin.messenger.domain.apollo.type

data class ScheduledActionItemTriggeredMessageGroupInput(
  val enabled: Boolean
)
