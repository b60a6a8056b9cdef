/*
 * Fetches one organization by id, together with its entities. Each entity carries the
 * PlainEntityWithMembers fragment: display name, avatar, flags and member ids. The constructor's
 * id is the only variable, and serializeVariables passes this instance to the variables adapter so
 * it is written as $id. Responses are parsed by PlainEntitiesWithMembersQuery_ResponseAdapter into
 * Data, Organization and Entity. Because this is a data class, equality and hashing follow id, so
 * two queries for the same organization compare equal.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.adapter.PlainEntitiesWithMembersQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.PlainEntitiesWithMembersQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembers
import com.zalrelin.messenger.domain.apollo.selections.PlainEntitiesWithMembersQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import com.apollographql.apollo3.api.json.JsonWriter

data class PlainEntitiesWithMembersQuery(
  val id: String,
) : ApolloQuery<PlainEntitiesWithMembersQuery.Data> {
  data class Data(val organization: Organization) : ApolloQuery.Data

  data class Organization(
    val __typename: String,
    val entities: List<Entity>?,
    val id: String,
  )

  data class Entity(
    val __typename: String,
    val id: String,
    val plainEntityWithMembers: PlainEntityWithMembers,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, ) {
    // Delegates to the generated adapter, which writes this query's id under the variable name
    // declared in the document.
    PlainEntitiesWithMembersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = PlainEntitiesWithMembersQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(PlainEntitiesWithMembersQuerySelections.__root).build()

  companion object {
    const val OPERATION_ID: String =
        "07cf0f075c7e71cd44731e15dff916c887885bcd4b4661b476648279b383a77f"

    val OPERATION_DOCUMENT: String
      get() =
          "query PlainEntitiesWithMembers(${'$'}id: ID!) { organization(id: ${'$'}id) { __typename entities { __typename ...PlainEntityWithMembers id } id } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment PlainEntityWithMembers on Entity { __typename ...PlainEntity members { id __typename } id }"

    const val OPERATION_NAME: String = "PlainEntitiesWithMembers"
  }
}
