/*
 * Describes the PlainEntities GraphQL query, which fetches one organization by its ID together
 * with that organization's entities, each carrying the PlainEntity fragment fields. The
 * constructor's id is the only variable, and serializeVariables hands it to
 * PlainEntitiesQuery_VariablesAdapter. adapter() and rootField() tell the client how to parse and
 * describe the response, which is built from Data, Organization and Entity.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.adapter.PlainEntitiesQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.PlainEntitiesQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity
import com.zalrelin.messenger.domain.apollo.selections.PlainEntitiesQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query

import com.apollographql.apollo3.api.json.JsonWriter

data class PlainEntitiesQuery(
  val id: String
) : ApolloQuery<PlainEntitiesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The Data response adapter is wrapped with obj, so its fields are read from and written to
   * their own JSON object.
   */
  override fun adapter(): Adapter<Data> = PlainEntitiesQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      Query.type).selections(PlainEntitiesQuerySelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      PlainEntitiesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Organization object and its entities.
   */
  data class Data(
    val organization: Organization
  ) : ApolloQuery.Data

  data class Organization(
    val __typename: String,
    val entities: List<Entity>?,
    val id: String
  )

  /**
   * Each entity's fragment fields sit in plainEntity, beside the __typename and id that are
   * selected directly on the entity.
   */
  data class Entity(
    val __typename: String,
    val id: String,
    val plainEntity: PlainEntity
  )

  companion object {
    const val OPERATION_ID: String =
        "759e480abd81ca77140cdac48a4a955e6545c6c9b3cbc15344ceb0d6da3d5688"

    const val OPERATION_NAME: String = "PlainEntities"

    /**
     * The document is built by a getter. ${'$'} puts a literal dollar sign in the text, so $id
     * stays a GraphQL variable instead of a Kotlin template. The Image and Avatar fragments must
     * be included because PlainEntity spreads Avatar, which in turn spreads Image.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query PlainEntities(${'$'}id: ID!) { organization(id: ${'$'}id) { __typename entities { __typename ...PlainEntity id } id } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }"
  }
}
