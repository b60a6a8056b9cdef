package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * OverrideScheduledActiveActionInput defines the input for overriding the active action
 * of a schedule resource. What is overridden is defined by the action type input here.
 */
data class OverrideScheduledActiveActionInput(
    val phoneTree: Optional<OverrideScheduledActiveActionPhoneTreeInput?> = Optional.Absent,
    val triggeredMessageGroup: Optional<OverriderScheduledActiveActionTriggeredMessageGroupInput?> = Optional.Absent,
)
