/*
 * Input object pairing a required action with two optional IDs that default to Absent, so they are
 * left out of the request unless set.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class PeriodLabelActionInput(
    val action: ScheduledActionItemInput,
    val periodLabelID: Optional<String?> = Optional.Absent,
    val scheduledActionID: Optional<String?> = Optional.Absent
)
