/*
 * Holds attachment input in which attachmentType is required, while the other fields default to
 * Optional.Absent and are omitted.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class AttachmentInput(
    val attachmentID: Optional<String?> = Optional.Absent,
    val attachmentType: AttachmentInputType,
    val mediaID: Optional<String?> = Optional.Absent,
    val title: Optional<String?> = Optional.Absent,
)
