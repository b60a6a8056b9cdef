/*
 * Describes one GraphQL query that loads an entity's profile by id, along with the variables that
 * size its images. The query object carries its variables, and the variables adapter writes them
 * when the request is built. The response adapter then reads the JSON into the nested Data, Entity
 * and EntityProfile classes. The full profile fields live in the EntityProfile fragment model,
 * which the wrapper class at the bottom holds.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.EntityProfileQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.EntityProfileQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.EntityProfileQuerySelections

/**
 * The nine optional image variables form three crop/width/height groups. Going by the document
 * string, the header group sizes the avatar image in HeaderAvatar, the full-width group sizes
 * section fullWidthImages, and the gallery group sizes subsection images.
 */
data class EntityProfileQuery(
  val id: String,
  val cropHeaderImage: Optional<Boolean?> = Optional.Absent,
  val widthHeaderImage: Optional<Int?> = Optional.Absent,
  val heightHeaderImage: Optional<Int?> = Optional.Absent,
  val cropFullWidthImage: Optional<Boolean?> = Optional.Absent,
  val widthFullWidthImage: Optional<Int?> = Optional.Absent,
  val heightFullWidthImage: Optional<Int?> = Optional.Absent,
  val cropGalleryImage: Optional<Boolean?> = Optional.Absent,
  val widthGalleryImage: Optional<Int?> = Optional.Absent,
  val heightGalleryImage: Optional<Int?> = Optional.Absent,
) : Query<EntityProfileQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the generated variables adapter, which writes the id and the image variables of
   * this instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    EntityProfileQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = EntityProfileQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the compiled selection tree for the response root, a field named "data" of the Query
   * type, from the generated selections.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.zalrelin.messenger.domain.apollo.type.Query.type
      ).selections(EntityProfileQuerySelections.__root).build()

  companion object {
    // Fixed identifier for this operation, returned by id() and kept apart from the document text.
    const val OPERATION_ID: String =
        "82df82cd775c9d20feeba93b6238342ac8122cc616cdf67c270901c550ced85a"

    // Every $-prefixed name in the text must match a property of this class.
    val OPERATION_DOCUMENT: String
      get() =
        "query entityProfile(\$id: ID!, \$cropHeaderImage: Boolean, \$widthHeaderImage: Int, \$heightHeaderImage: Int, \$cropFullWidthImage: Boolean, \$widthFullWidthImage: Int, \$heightFullWidthImage: Int, \$cropGalleryImage: Boolean, \$widthGalleryImage: Int, \$heightGalleryImage: Int) { entity(id: \$id) { entityProfile { __typename ...EntityProfile } id __typename } }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment Image on Image { url }  fragment HeaderAvatar on Avatar { image(crop: \$cropHeaderImage, width: \$widthHeaderImage, height: \$heightHeaderImage) { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment SizedImage on Image { height url width }  fragment TeammateProfileComponents on TeammateProfileComponents { bioMarkdown displayName entityID firstName lastName shareBioExternally title image { __typename ...SizedImage } }  fragment PracticeOffering on PracticeOffering { id label }  fragment EntityProfileComponents on EntityProfileComponents { aboutUsMarkdown displayName entityID image { height width url } imageMediaID imageURL location { id name addressCity addressCountry addressLine1 addressLine2 addressState addressZip latitude longitude displayValueMarkdown } tags offerings { __typename ...PracticeOffering } }  fragment EntityProfile on EntityProfile { allowEdit backgroundColor { alpha blue green red } codes createdTimestamp default endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } header { avatar { __typename ...HeaderAvatar } initials name subtitle } id managed modifiedTimestamp teammateComponents { __typename ...TeammateProfileComponents } structuredComponents { __typename ...EntityProfileComponents } sections { button { text url } contentMarkdown fullWidthImages { image(crop: \$cropFullWidthImage, width: \$widthFullWidthImage, height: \$heightFullWidthImage) { __typename ...SizedImage } } subsections { bulletedList { bullets style } contentMarkdown images { caption captionURL image(crop: \$cropGalleryImage, width: \$widthGalleryImage, height: \$heightGalleryImage) { __typename ...SizedImage } mediaID subcaption url } offerings tags title } title } showJoinButton joinButtonText url }"

    const val OPERATION_NAME: String = "entityProfile"
  }

  /**
   * entity is non-null here, so a response that lacks it cannot map into this model.
   */
  data class Data(
    val entity: Entity,
  ) : Query.Data

  /**
   * entityProfile may be null even when the entity itself resolves.
   */
  data class Entity(
    val entityProfile: EntityProfile?,
    val id: String,
    val __typename: String,
  )

  /**
   * Pairs the __typename with the fields parsed through the EntityProfile fragment model.
   */
  data class EntityProfile(
    val __typename: String,
    val entityProfile: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile,
  )
}
