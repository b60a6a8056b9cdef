/*
 * Input for updating a schedule: scheduleID is required, and enabled stays Absent unless set.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class UpdateScheduleInput(
    val enabled: Optional<Boolean?> = Optional.Absent,
    val scheduleID: String,
)
