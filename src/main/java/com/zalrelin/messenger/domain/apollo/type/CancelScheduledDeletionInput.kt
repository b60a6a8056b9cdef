package com.zalrelin.messenger.domain.apollo.type

/**
 * Input for cancelling a scheduled deletion.
 */
data class CancelScheduledDeletionInput(
  val cancellationToken: String,
)
