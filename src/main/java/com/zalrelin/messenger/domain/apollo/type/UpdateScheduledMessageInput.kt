/*
 * Identifies a scheduled message by id and threadID; message and scheduledForTimestamp stay Absent
 * unless set.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class UpdateScheduledMessageInput(
    val id: String,
    val message: Optional<MessageInput?> = Optional.Absent,
    val scheduledForTimestamp: Optional<Int?> = Optional.Absent,
    val threadID: String,
)
