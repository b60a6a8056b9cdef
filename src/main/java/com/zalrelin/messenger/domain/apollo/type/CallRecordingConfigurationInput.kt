/*
 * Wraps one recording-scope choice as a GraphQL input value.
 */
package com.zalrelin.messenger.domain.apollo.type

data class CallRecordingConfigurationInput(
  val configuration: CallRecordingConfiguration,
)
