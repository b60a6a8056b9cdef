package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType

/**
 * Implements the fragment marker interface Fragment.Data, so this class is used as a fragment result;
 * the type says nothing more about it.
 */
data class Attachment(
    val dataID: String,
    val originalTitle: String,
    val title: String,
    val type: AttachmentInputType,
    val url: String,
    val data: Data?
) : Fragment.Data {

    /**
     * Every on-prefixed field is nullable, and nothing here enforces which of them are set, so
     * readers must null-check each one; __typename travels with them.
     */
    data class Data(
        val __typename: String,
        val onAudioAttachment: OnAudioAttachment?,
        val onBannerButtonAttachment: OnBannerButtonAttachment?,
        val onImageAttachment: OnImageAttachment?,
        val onVideoAttachment: OnVideoAttachment?,
        val onEntityProfileAttachment: OnEntityProfileAttachment?
    )

    /**
     * Holds only a url and is used only as OnImageAttachment.full.
     */
    data class Full(
        val url: String
    )

    data class OnAudioAttachment(
        val __typename: String,
        val audioAttachment: AudioAttachment
    )

    data class OnBannerButtonAttachment(
        val ctaText: String,
        val iconURL: String,
        val tapURL: String,
        val title: String
    )

    data class OnEntityProfileAttachment(
        val tapURL: String,
        val title: String
    )

    /**
     * Has a url here, another inside full, and both thumbnailURL and thumbnail.url; nothing in
     * this class requires any of them to match.
     */
    data class OnImageAttachment(
        val full: Full,
        val thumbnail: Thumbnail,
        val mimetype: String,
        val thumbnailURL: String,
        val url: String
    )

    /**
     * Carries the same mimetype, thumbnailURL and url fields as OnImageAttachment but no nested
     * Full or Thumbnail objects.
     */
    data class OnVideoAttachment(
        val mimetype: String,
        val thumbnailURL: String,
        val url: String
    )

    /**
     * height and width are plain Int values with no range check in this class.
     */
    data class Thumbnail(
        val height: Int,
        val width: Int,
        val url: String
    )
}
