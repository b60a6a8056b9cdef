package com.zalrelin.messenger.domain.apollo.type

/**
 * Trigger for a new patient's first message to the given address (phone number or email).
 */
data class NewPatientNormeMexTriggerInput(
  val addressableValue: String,
)
