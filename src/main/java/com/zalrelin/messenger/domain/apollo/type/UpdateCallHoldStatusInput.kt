package com.zalrelin.messenger.domain.apollo.type

/**
 * Attributes necessary for updating the hold status of a call.
 *
 * @param callSid The ID of the call being updated.
 * @param hold Whether the call should be placed on/off hold.
 * @param organizationID The ID of the organization where the call being updated belongs to.
 * @param participantGroupID The ID of the participant group where the call being updated is.
 */
data class UpdateCallHoldStatusInput(
  val callSid: String,
  val hold: Boolean,
  val organizationID: String,
  val participantGroupID: String,
)
