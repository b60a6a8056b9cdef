/*
 * Builds the selection tree for the EntityProfile fragment, the largest here: top-level profile
 * flags, timestamps, codes and URL, plus nested objects for color, endpoints, header, two optional
 * component blocks and content sections. Several branches delegate to other fragments (Endpoint,
 * Avatar, TeammateProfileComponents, EntityProfileComponents, Image), each paired with a
 * __typename field. The image fields take crop, height and width from operation variables, so any
 * operation using this fragment has to define the six full-width and gallery variables. Every
 * nested list is declared above the list that uses it, because object properties initialize in
 * order.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AddressableValue
import com.zalrelin.messenger.domain.apollo.type.Avatar
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.Color
import com.zalrelin.messenger.domain.apollo.type.Endpoint
import com.zalrelin.messenger.domain.apollo.type.EntityProfileComponents
import com.zalrelin.messenger.domain.apollo.type.EntityProfileHeader
import com.zalrelin.messenger.domain.apollo.type.EntityProfileSection
import com.zalrelin.messenger.domain.apollo.type.EntityProfileSectionBulletedList
import com.zalrelin.messenger.domain.apollo.type.EntityProfileSectionBulletedListStyle
import com.zalrelin.messenger.domain.apollo.type.EntityProfileSectionButtonItem
import com.zalrelin.messenger.domain.apollo.type.EntityProfileSectionFullWidthImage
import com.zalrelin.messenger.domain.apollo.type.EntityProfileSectionImage
import com.zalrelin.messenger.domain.apollo.type.EntityProfileSectionOffering
import com.zalrelin.messenger.domain.apollo.type.EntityProfileSectionSubsectionItem
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLFloat
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Image
import com.zalrelin.messenger.domain.apollo.type.Markdown
import com.zalrelin.messenger.domain.apollo.type.TeammateProfileComponents

object EntityProfileSelections {
  /**
   * Color arrives as four separate non-null float channels rather than one encoded value, and all
   * four must be present.
   */
  private val __backgroundColor: List<CompiledSelection> = listOf(
    CompiledField.Builder("alpha", GraphQLFloat.type.notNull()).build(),
    CompiledField.Builder("blue", GraphQLFloat.type.notNull()).build(),
    CompiledField.Builder("green", GraphQLFloat.type.notNull()).build(),
    CompiledField.Builder("red", GraphQLFloat.type.notNull()).build()
  )

  /**
   * Besides spreading the Endpoint fragment, this list selects id, addressableValue, channel,
   * displayValue and isInternal directly, so these five are read here whatever the fragment itself
   * selects.
   */
  private val __endpoints: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Endpoint", listOf("Endpoint")).selections(EndpointSelections.__root).build(),
    CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("addressableValue", AddressableValue.type.notNull()).build(),
    CompiledField.Builder("channel", ChannelType.type.notNull()).build(),
    CompiledField.Builder("displayValue", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("isInternal", GraphQLBoolean.type.notNull()).build()
  )

  private val __avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Avatar", listOf("Avatar")).selections(HeaderAvatarSelections.__root).build()
  )

  /**
   * Avatar, initials and name are required, while subtitle may be null.
   */
  private val __header: List<CompiledSelection> = listOf(
    CompiledField.Builder("avatar", Avatar.type.notNull()).selections(__avatar).build(),
    CompiledField.Builder("initials", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("subtitle", GraphQLString.type).build()
  )

  /**
   * The teammateComponents and structuredComponents fields are both nullable at the root, so a
   * profile may carry either, both or neither; each one that is present is filled by its fragment
   * after its __typename is checked.
   */
  private val __teammateComponents: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("TeammateProfileComponents", listOf("TeammateProfileComponents")).selections(TeammateProfileComponentsSelections.__root).build()
  )

  private val __structuredComponents: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("EntityProfileComponents", listOf("EntityProfileComponents")).selections(EntityProfileComponentsSelections.__root).build()
  )

  private val __button: List<CompiledSelection> = listOf(
    CompiledField.Builder("text", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("url", GraphQLString.type.notNull()).build()
  )

  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Image", listOf("Image")).selections(SizedImageSelections.__root).build()
  )

  /**
   * Crop and dimensions come from the cropFullWidthImage, heightFullWidthImage and
   * widthFullWidthImage variables, which are resolved when the operation runs. Because Apollo
   * includes field arguments in a field's cache key, the same image requested at two sizes is
   * stored as two separate entries.
   */
  private val __fullWidthImages: List<CompiledSelection> = listOf(
    CompiledField.Builder("image", Image.type.notNull()).arguments(listOf(
          CompiledArgument.Builder("crop", CompiledVariable("cropFullWidthImage")).build(),
          CompiledArgument.Builder("height", CompiledVariable("heightFullWidthImage")).build(),
          CompiledArgument.Builder("width", CompiledVariable("widthFullWidthImage")).build()
        )).selections(__image).build()
  )

  private val __bulletedList: List<CompiledSelection> = listOf(
    CompiledField.Builder("bullets", GraphQLString.type.notNull().list().notNull()).build(),
    CompiledField.Builder("style", EntityProfileSectionBulletedListStyle.type.notNull()).build()
  )

  /**
   * Identical to __image, but referenced only from __images, whose image field is sized by the
   * gallery variables rather than the full-width ones.
   */
  private val __image1: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Image", listOf("Image")).selections(SizedImageSelections.__root).build()
  )

  /**
   * For each gallery image, caption, captionURL and subcaption are optional, while the image,
   * mediaID and url are required.
   */
  private val __images: List<CompiledSelection> = listOf(
    CompiledField.Builder("caption", GraphQLString.type).build(),
    CompiledField.Builder("captionURL", GraphQLString.type).build(),
    CompiledField.Builder("image", Image.type.notNull()).arguments(listOf(
          CompiledArgument.Builder("crop", CompiledVariable("cropGalleryImage")).build(),
          CompiledArgument.Builder("height", CompiledVariable("heightGalleryImage")).build(),
          CompiledArgument.Builder("width", CompiledVariable("widthGalleryImage")).build()
        )).selections(__image1).build(),
    CompiledField.Builder("mediaID", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("subcaption", GraphQLString.type).build(),
    CompiledField.Builder("url", GraphQLString.type.notNull()).build()
  )

  /**
   * In a subsection, images is a nullable list of non-null items, unlike offerings and tags, which
   * are non-null lists; bulletedList and title may be null, while contentMarkdown is required.
   */
  private val __subsections: List<CompiledSelection> = listOf(
    CompiledField.Builder("bulletedList", EntityProfileSectionBulletedList.type).selections(__bulletedList).build(),
    CompiledField.Builder("contentMarkdown", Markdown.type.notNull()).build(),
    CompiledField.Builder("images", EntityProfileSectionImage.type.notNull().list()).selections(__images).build(),
    CompiledField.Builder("offerings", EntityProfileSectionOffering.type.notNull().list().notNull()).build(),
    CompiledField.Builder("tags", GraphQLString.type.notNull().list().notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type).build()
  )

  /**
   * Each section always includes a title, Markdown content and a non-null list of full-width
   * images, which may be empty; the button is optional, and the subsections list may be null as a
   * whole.
   */
  private val __sections: List<CompiledSelection> = listOf(
    CompiledField.Builder("button", EntityProfileSectionButtonItem.type).selections(__button).build(),
    CompiledField.Builder("contentMarkdown", Markdown.type.notNull()).build(),
    CompiledField.Builder("fullWidthImages", EntityProfileSectionFullWidthImage.type.notNull().list().notNull()).selections(__fullWidthImages).build(),
    CompiledField.Builder("subsections", EntityProfileSectionSubsectionItem.type.notNull().list()).selections(__subsections).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build()
  )

  /**
   * At the root, only teammateComponents and structuredComponents are nullable; every other field
   * is declared non-null, including the endpoint and section lists. The two timestamps use GraphQL
   * Int, a signed 32-bit type, so their values must stay within that range.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("allowEdit", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("backgroundColor", Color.type.notNull()).selections(__backgroundColor).build(),
    CompiledField.Builder("codes", GraphQLString.type.notNull().list().notNull()).build(),
    CompiledField.Builder("createdTimestamp", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("default", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("endpoints", Endpoint.type.notNull().list().notNull()).selections(__endpoints).build(),
    CompiledField.Builder("header", EntityProfileHeader.type.notNull()).selections(__header).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("managed", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("modifiedTimestamp", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("teammateComponents", TeammateProfileComponents.type).selections(__teammateComponents).build(),
    CompiledField.Builder("structuredComponents", EntityProfileComponents.type).selections(__structuredComponents).build(),
    CompiledField.Builder("sections", EntityProfileSection.type.notNull().list().notNull()).selections(__sections).build(),
    CompiledField.Builder("showJoinButton", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("joinButtonText", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("url", GraphQLString.type.notNull()).build()
  )
}
