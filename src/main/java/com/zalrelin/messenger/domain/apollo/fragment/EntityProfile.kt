/*
 * Holds the typed data of an Apollo GraphQL fragment for an entity profile, with one nested data
 * class for each object in the selection. Classes that carry __typename pair that GraphQL type
 * name with the data of a nested fragment, such as HeaderAvatar, SizedImage, Endpoint or a
 * component fragment. The code adds no behavior of its own beyond data-class equality, copy and
 * toString.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.EntityProfileSectionBulletedListStyle
import com.zalrelin.messenger.domain.apollo.type.EntityProfileSectionOffering

/**
 * Implementing Fragment.Data marks this class as fragment data that Apollo can return. Both
 * teammateComponents and structuredComponents are nullable, so callers must handle profiles that
 * lack either one.
 */
data class EntityProfile(
  val allowEdit: Boolean,
  val backgroundColor: BackgroundColor,
  val codes: List<String>,
  val createdTimestamp: Int,
  val default: Boolean,
  val endpoints: List<Endpoint>,
  val header: Header,
  val id: String,
  val managed: Boolean,
  val modifiedTimestamp: Int,
  val teammateComponents: TeammateComponents?,
  val structuredComponents: StructuredComponents?,
  val sections: List<Section>,
  val showJoinButton: Boolean,
  val joinButtonText: String,
  val url: String
) : Fragment.Data {
  data class StructuredComponents(
    val __typename: String,
    val entityProfileComponents: EntityProfileComponents
  )

  data class BackgroundColor(
    val alpha: Double,
    val blue: Double,
    val green: Double,
    val red: Double
  )

  data class Header(
    val avatar: Avatar,
    val initials: String,
    val name: String,
    val subtitle: String?
  )

  data class Avatar(
    val __typename: String,
    val headerAvatar: HeaderAvatar
  )

  /**
   * The nested Endpoint fragment needs its fully qualified name, because inside this class the
   * bare name Endpoint means this nested class.
   */
  data class Endpoint(
    val __typename: String,
    val id: String,
    val addressableValue: String,
    val channel: ChannelType,
    val displayValue: String,
    val isInternal: Boolean,
    val endpoint: com.zalrelin.messenger.domain.apollo.fragment.Endpoint
  )

  data class TeammateComponents(
    val __typename: String,
    val teammateProfileComponents: TeammateProfileComponents
  )

  data class Section(
    val button: Button?,
    val contentMarkdown: String,
    val fullWidthImages: List<FullWidthImage>,
    val subsections: List<Subsection>?,
    val title: String
  )

  data class Button(
    val text: String,
    val url: String
  )

  data class FullWidthImage(
    val image: Image
  )

  data class Image(
    val __typename: String,
    val sizedImage: SizedImage
  )

  /**
   * Images and bulletedList may be null, while offerings and tags are non-null lists.
   */
  data class Subsection(
    val bulletedList: BulletedList?,
    val contentMarkdown: String,
    val images: List<Image1>?,
    val offerings: List<EntityProfileSectionOffering>,
    val tags: List<String>,
    val title: String?
  )

  data class BulletedList(
    val bullets: List<String>,
    val style: EntityProfileSectionBulletedListStyle
  )

  /**
   * Image1 and Image2 need distinct names because nested classes in one scope must not clash;
   * Image2 has the same shape as Image.
   */
  data class Image1(
    val caption: String?,
    val captionURL: String?,
    val image: Image2,
    val mediaID: String,
    val subcaption: String?,
    val url: String
  )

  data class Image2(
    val __typename: String,
    val sizedImage: SizedImage
  )
}
