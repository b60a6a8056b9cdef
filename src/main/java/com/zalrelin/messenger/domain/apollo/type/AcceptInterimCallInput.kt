/*
 * Holds the three strings that AcceptInterimCallInput_InputAdapter writes out as JSON fields.
 */
package com.zalrelin.messenger.domain.apollo.type

data class AcceptInterimCallInput(
  val acceptCallSid: String,
  val currentCallSid: String,
  val organizationID: String,
)
