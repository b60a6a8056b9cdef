/*
 * Declares the AudioAttachmentMetadata union, which has CallRecordingMetadata as its single member
 * type.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.UnionType

class AudioAttachmentMetadata {
    companion object {
        val type: UnionType = UnionType("AudioAttachmentMetadata", CallRecordingMetadata.type
        )
    }
}
