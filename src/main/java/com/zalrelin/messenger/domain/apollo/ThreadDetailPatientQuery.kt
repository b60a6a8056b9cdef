/*
 * Describes one GraphQL query that fetches a thread by its id, with its subject and each
 * participant's entity, display name, avatar fragment and optional profile id. The client sends
 * the document or its operation id with the id variable, which the variables adapter writes. The
 * response adapter then parses the JSON into the nested Data classes below, following the
 * selection tree from rootField.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ThreadDetailPatientQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ThreadDetailPatientQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.Avatar
import com.zalrelin.messenger.domain.apollo.selections.ThreadDetailPatientQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import com.apollographql.apollo3.api.json.JsonWriter

data class ThreadDetailPatientQuery(
  val id: String,
) : ApolloQuery<ThreadDetailPatientQuery.Data> {
  companion object {
    const val OPERATION_ID: String =
        "8863e50c01208161a5c051872cd73132e4e50ccfa6bce8bac4c51a829f6c1299"

    const val OPERATION_NAME: String = "threadDetailPatient"

    /**
     * The raw string cannot use backslash escapes, so each ${'$'} inserts a literal dollar sign
     * for the GraphQL variable. The Image and Avatar fragments are appended after the query body.
     */
    val OPERATION_DOCUMENT: String
      get() =
          """query threadDetailPatient(${'$'}id: ID!) { thread(id: ${'$'}id) { subject participants { __typename participants { __typename entity { __typename id displayName avatarObject { __typename ...Avatar } entityProfile { id } } } } id __typename } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }"""
  }

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> =
      ThreadDetailPatientQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at a field named data of the schema Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
          Query.type).selections(ThreadDetailPatientQuerySelections.__root).build()

  /**
   * Writes this instance's id as the id variable through the variables adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = ThreadDetailPatientQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(
    val thread: Thread,
  ) : ApolloQuery.Data

  data class Thread(
    val subject: String?,
    val participants: Participants,
    val id: String,
    val __typename: String,
  )

  data class Participants(
    val __typename: String,
    val participants: List<Participant>,
  )

  data class Participant(
    val __typename: String,
    val entity: Entity,
  )

  data class Entity(
    val __typename: String,
    val id: String,
    val displayName: String,
    val avatarObject: AvatarObject,
    val entityProfile: EntityProfile?,
  )

  /**
   * Wraps the fields spread from the Avatar fragment under the avatarObject selection.
   */
  data class AvatarObject(
    val __typename: String,
    val avatar: Avatar,
  )

  data class EntityProfile(
    val id: String,
  )
}
