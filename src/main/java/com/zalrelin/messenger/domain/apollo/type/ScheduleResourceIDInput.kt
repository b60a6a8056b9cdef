/*
 * Identifies a schedulable resource by its ID plus its SchedulableResourceAttribute kind.
 */
package com.zalrelin.messenger.domain.apollo.type

data class ScheduleResourceIDInput(
  val attribute: SchedulableResourceAttribute,
  val id: String,
)
