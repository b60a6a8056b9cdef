/*
 * Holds three required string identifiers as an immutable value that compares by content.
 */
package com.zalrelin.messenger.domain.apollo.type

data class EndInterimCallInput(
  val callSid: String,
  val organizationID: String,
  val participantGroupID: String,
)
