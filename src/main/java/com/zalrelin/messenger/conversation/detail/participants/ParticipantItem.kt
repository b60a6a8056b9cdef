/*
 * Holds one participant's id, endpoint, avatar request and the three text lines its row shows.
 */
package com.zalrelin.messenger.conversation.detail.participants

import com.zalrelin.messenger.utils.ImageRequest

data class ParticipantItem(
val id: String,
val endpoint: String,
val avatar: ImageRequest,
val displayName: String,
val description: String,
val subscript: String,
)
