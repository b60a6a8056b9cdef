package com.zalrelin.messenger.domain.apollo.type

/**
 * OverrideScheduledActiveActionPhoneTreeInput defines overriding the active handling for
 * a schedule resource with a phone tree.
 */
data class OverrideScheduledActiveActionPhoneTreeInput(
    val phoneTreeID: String,
)
