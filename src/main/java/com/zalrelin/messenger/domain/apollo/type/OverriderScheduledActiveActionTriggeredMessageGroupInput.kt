package com.zalrelin.messenger.domain.apollo.type

/**
 * OverriderScheduledActiveActionTriggeredMessageGroupInput represents overriding the
 * data for the triggered message group of a schedule resource.
 */
data class OverriderScheduledActiveActionTriggeredMessageGroupInput(
    val enabled: Boolean,
)
