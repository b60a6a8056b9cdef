/*
 * Input holding only the scheduleResourceAssociationID string, which is required and has no
 * default.
 */
package com.zalrelin.messenger.domain.apollo.type

data class UnapplySelfServiceScheduleToResourceInput(
  public val scheduleResourceAssociationID: String,
)
