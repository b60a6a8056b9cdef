/*
 * Builds the field tree Apollo reads for a message attachment: common leaf fields in __root, plus
 * a polymorphic data field whose contents depend on its __typename. The data list holds one inline
 * fragment per attachment kind, each pointing at a private list declared above it. The audio kind
 * hands off further to AudioAttachmentSelections. The image branch reads the same image field
 * twice under different aliases, and the thumbnail alias takes crop, height and width from
 * operation variables. Those variables are therefore resolved from whichever operation includes
 * this fragment.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AttachmentData
import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Image

object AttachmentSelections {
    /**
     * Reached from the AudioAttachment branch of data. This list selects __typename again and
     * applies AudioAttachmentSelections.__root under a second AudioAttachment type condition, so
     * audio fields are read two fragment levels deep.
     */
    private val onAudioAttachment: kotlin.collections.List<CompiledSelection> = listOf(
          CompiledField.Builder(
              name = "__typename",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledFragment.Builder(
              typeCondition = "AudioAttachment",
              possibleTypes = listOf("AudioAttachment")
          ).selections(AudioAttachmentSelections.__root)
              .build()
      )
    /**
     * Four required strings; a null in any of them does not satisfy this selection.
     */
    private val onBannerButtonAttachment: kotlin.collections.List<CompiledSelection> = listOf(
          CompiledField.Builder(
              name = "ctaText",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "iconURL",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "tapURL",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "title",
              type = GraphQLString.type.notNull()
          ).build()
      )
    /**
     * Used by the image field aliased as full, which takes no arguments, so only the URL is read.
     */
    private val imageUrlSelections: kotlin.collections.List<CompiledSelection> = listOf(
          CompiledField.Builder(
              name = "url",
              type = GraphQLString.type.notNull()
          ).build()
      )
    /**
     * Used by the thumbnail alias; height and width are read back as non-null ints alongside the
     * URL.
     */
    private val thumbnailSelections: kotlin.collections.List<CompiledSelection> = listOf(
          CompiledField.Builder(
              name = "height",
              type = GraphQLInt.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "width",
              type = GraphQLInt.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "url",
              type = GraphQLString.type.notNull()
          ).build()
      )
    /**
     * Both entries query the image field but store their results under full and thumbnail, so the
     * response keeps them apart. For example, with the variables crop, height 200 and width 300,
     * the thumbnail entry passes those three to image and reads back height, width and url.
     * Meanwhile full reads only the url of the argument-free image. Without aliases, the two would
     * share one response key while taking different arguments, which GraphQL does not allow.
     */
    private val onImageAttachment: kotlin.collections.List<CompiledSelection> = listOf(
          CompiledField.Builder(
              name = "image",
              type = Image.type.notNull()
          ).alias("full").selections(imageUrlSelections).build(),
          CompiledField.Builder(
              name = "image",
              type = Image.type.notNull()
          ).alias("thumbnail").arguments(listOf(
                  CompiledArgument.Builder("crop", CompiledVariable("crop")).build(),
                  CompiledArgument.Builder("height", CompiledVariable("height")).build(),
                  CompiledArgument.Builder("width", CompiledVariable("width")).build()
              )).selections(thumbnailSelections).build(),
          CompiledField.Builder(
              name = "mimetype",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "thumbnailURL",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "url",
              type = GraphQLString.type.notNull()
          ).build()
      )
    /**
     * Video reads the same three leaves as the tail of the image branch but no image object, so it
     * has no thumbnail size.
     */
    private val onVideoAttachment: kotlin.collections.List<CompiledSelection> = listOf(
          CompiledField.Builder(
              name = "mimetype",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "thumbnailURL",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "url",
              type = GraphQLString.type.notNull()
          ).build()
      )
    /**
     * Only a tap target and a title are read for profile attachments.
     */
    private val onEntityProfileAttachment: kotlin.collections.List<CompiledSelection> = listOf(
          CompiledField.Builder(
              name = "tapURL",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "title",
              type = GraphQLString.type.notNull()
          ).build()
      )
    /**
     * __typename picks the branch; for example, ImageAttachment applies only onImageAttachment. A
     * typename matching none of the five conditions leaves just __typename read. Each fragment
     * lists a single possible type, equal to its condition.
     */
    private val data: kotlin.collections.List<CompiledSelection> = listOf(
          CompiledField.Builder(
              name = "__typename",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledFragment.Builder(
              typeCondition = "AudioAttachment",
              possibleTypes = listOf("AudioAttachment")
          ).selections(onAudioAttachment)
              .build(),
          CompiledFragment.Builder(
              typeCondition = "BannerButtonAttachment",
              possibleTypes = listOf("BannerButtonAttachment")
          ).selections(onBannerButtonAttachment)
              .build(),
          CompiledFragment.Builder(
              typeCondition = "ImageAttachment",
              possibleTypes = listOf("ImageAttachment")
          ).selections(onImageAttachment)
              .build(),
          CompiledFragment.Builder(
              typeCondition = "VideoAttachment",
              possibleTypes = listOf("VideoAttachment")
          ).selections(onVideoAttachment)
              .build(),
          CompiledFragment.Builder(
              typeCondition = "EntityProfileAttachment",
              possibleTypes = listOf("EntityProfileAttachment")
          ).selections(onEntityProfileAttachment)
              .build()
      )
    /**
     * Five non-null leaves common to every kind come first, then data. data is nullable, so an
     * attachment may have no kind-specific fields at all.
     */
    val __root: kotlin.collections.List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "dataID",
                type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "originalTitle",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "title",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "type",
                type = AttachmentInputType.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "url",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "data",
                type = AttachmentData.type
            ).selections(data).build()
        )
}
