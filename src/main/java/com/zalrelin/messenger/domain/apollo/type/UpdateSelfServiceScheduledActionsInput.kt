/*
 * Input object carrying period label actions for one schedule resource association.
 */
package com.zalrelin.messenger.domain.apollo.type

data class UpdateSelfServiceScheduledActionsInput(
  val periodLabelActions: List<PeriodLabelActionInput>,
  val scheduleResourceAssociationID: String,
)
