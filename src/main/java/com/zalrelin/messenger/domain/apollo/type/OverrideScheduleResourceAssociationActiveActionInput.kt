package com.zalrelin.messenger.domain.apollo.type

/**
 * OverrideScheduleResourceAssociationActiveActionInput represents the input to override
 * what an active action for a schedule resource association is.
 */
data class OverrideScheduleResourceAssociationActiveActionInput(
    val overrideActionItem: OverrideScheduledActiveActionInput,
    val resourceAssociationID: String,
)
