/*
 * Declares the GraphQL query that loads an entity profile by token, together with its typed
 * variables and its result types, for the Apollo Kotlin runtime. The data class instance carries
 * the variable values, which serializeVariables hands to the generated variables adapter.
 * adapter() parses the response JSON into Data, whose single EntityProfile wraps the shared
 * EntityProfile fragment. id(), name() and document() return companion constants, and rootField()
 * gives the selection tree matching OPERATION_DOCUMENT.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.EntityProfileForTokenQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.EntityProfileForTokenQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.EntityProfileForTokenQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import java.io.IOException

/**
 * The property names must match the $-variables in OPERATION_DOCUMENT. id feeds
 * entityProfile(token: $id) and is the only required one. The three crop/width/height groups size
 * the header avatar image, the section full-width images and the subsection gallery images.
 * Optional.Absent leaves a variable unset, which is different from Optional.Present(null).
 */
data class EntityProfileForTokenQuery(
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
) : ApolloQuery<EntityProfileForTokenQuery.Data> {
  /**
   * This constant id is the same for every instance, whatever the variable values are.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * May throw IOException raised while writing to the JsonWriter.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // All variable encoding, including how Absent values are handled, is done by the adapter and
    // not here.
    EntityProfileForTokenQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = EntityProfileForTokenQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as Query. Its selections must stay in step with the query
   * text in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query.type
  )
  .selections(EntityProfileForTokenQuerySelections.__root)
  .build()

  /**
   * entityProfile is nullable, so callers must handle a response with no profile for the token.
   */
  data class Data(
    val entityProfile: EntityProfile?,
  ) : ApolloQuery.Data

  /**
   * __typename is kept next to the fragment data because the document selects both on
   * entityProfile.
   */
  data class EntityProfile(
    val __typename: String,
    val entityProfile: com.zalrelin.messenger.domain.apollo.fragment.EntityProfile,
  )

  companion object {
    const val OPERATION_ID: String = "cb7ab302905098379b2721b68e961192cb9619b330b6474898b5d00cc0f8cf04"

    /**
     * The getter returns the same literal on every access. Any change to the fragments here must
     * be matched in the selections and response adapters.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query entityProfileForToken(\$id: String!, \$cropHeaderImage: Boolean, \$widthHeaderImage: Int, \$heightHeaderImage: Int, \$cropFullWidthImage: Boolean, \$widthFullWidthImage: Int, \$heightFullWidthImage: Int, \$cropGalleryImage: Boolean, \$widthGalleryImage: Int, \$heightGalleryImage: Int) { entityProfile(token: \$id) { __typename ...EntityProfile } }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment Image on Image { url }  fragment HeaderAvatar on Avatar { image(crop: \$cropHeaderImage, width: \$widthHeaderImage, height: \$heightHeaderImage) { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment SizedImage on Image { height url width }  fragment TeammateProfileComponents on TeammateProfileComponents { bioMarkdown displayName entityID firstName lastName shareBioExternally title image { __typename ...SizedImage } }  fragment PracticeOffering on PracticeOffering { id label }  fragment EntityProfileComponents on EntityProfileComponents { aboutUsMarkdown displayName entityID image { height width url } imageMediaID imageURL location { id name addressCity addressCountry addressLine1 addressLine2 addressState addressZip latitude longitude displayValueMarkdown } tags offerings { __typename ...PracticeOffering } }  fragment EntityProfile on EntityProfile { allowEdit backgroundColor { alpha blue green red } codes createdTimestamp default endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } header { avatar { __typename ...HeaderAvatar } initials name subtitle } id managed modifiedTimestamp teammateComponents { __typename ...TeammateProfileComponents } structuredComponents { __typename ...EntityProfileComponents } sections { button { text url } contentMarkdown fullWidthImages { image(crop: \$cropFullWidthImage, width: \$widthFullWidthImage, height: \$heightFullWidthImage) { __typename ...SizedImage } } subsections { bulletedList { bullets style } contentMarkdown images { caption captionURL image(crop: \$cropGalleryImage, width: \$widthGalleryImage, height: \$heightGalleryImage) { __typename ...SizedImage } mediaID subcaption url } offerings tags title } title } showJoinButton joinButtonText url }"

    /**
     * This name must equal the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "entityProfileForToken"
  }
}
