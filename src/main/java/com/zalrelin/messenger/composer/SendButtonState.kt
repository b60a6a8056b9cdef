package com.zalrelin.messenger.composer

/**
 * What the composer bar offers for the current input and draft: sending at all, mentions, adding
 * participants (at-refs the thread offers), document attachments, paging, the camera and
 * scheduling. All false while there is no input, the input is disabled or the SMS overlay shows.
 */
data class SendButtonState(
    val enabled: Boolean,
    val canMention: Boolean,
    val canAddParticipants: Boolean,
    @get:JvmName("allowAttachments") val allowAttachments: Boolean,
    val canPage: Boolean,
    @get:JvmName("hasCamera") val hasCamera: Boolean,
    val canSchedule: Boolean
)
