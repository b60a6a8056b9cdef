/*
 * Declares the AttachmentData union, whose members are the five listed attachment object types,
 * each referenced through its own companion type.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.UnionType

class AttachmentData {
    companion object {
        val type: UnionType = UnionType("AttachmentData",
            AudioAttachment.type,
            BannerButtonAttachment.type,
            ImageAttachment.type,
            VideoAttachment.type,
            EntityProfileAttachment.type,
        )
    }
}
