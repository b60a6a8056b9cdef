/*
 * Wraps a single required enabled flag; the Boolean can never be null.
 */
package com.zalrelin.messenger.domain.apollo.type

data class ScheduledActionItemSendAllCallsToVoicemailInput(
  val enabled: Boolean
)
