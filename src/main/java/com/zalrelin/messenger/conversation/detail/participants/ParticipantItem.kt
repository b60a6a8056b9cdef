package com.zalrelin.messenger.conversation.detail.participants

import com.zalrelin.messenger.utils.ImageRequest

/**
 * One row in a participant list: an entity id and address plus avatar and three text lines, with
 * equality by value.
 */
data class ParticipantItem(
val entityId: String,
val addressableValue: String,
val avatar: ImageRequest,
val title: String,
val subtitle: String,
val subtitle2: String,
)
