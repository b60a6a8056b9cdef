/*
 * Defines a GraphQL query that fetches one thread by its ID together with its presence
 * description, as an Apollo Kotlin operation. The Apollo client takes the operation text, ID and
 * name from the companion constants. It writes threadID through the variables adapter and parses
 * the reply through the response adapter into the nested Data, Thread and Presence classes.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ThreadPresenceQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ThreadPresenceQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ThreadPresenceQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query

data class ThreadPresenceQuery(
  val threadID: String,
) : ApolloQuery<ThreadPresenceQuery.Data> {
  /**
   * obj() wraps the generated Data adapter so that Data is read from, and written as, a JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = ThreadPresenceQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The root is the data field of the schema's Query type, and its selections describe the same
   * fields that OPERATION_DOCUMENT requests, so the two must change together.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query.type
  ).selections(ThreadPresenceQuerySelections.__root).build()

  /**
   * Delegates to the generated variables adapter, which writes this instance's threadID into the
   * variables JSON object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ThreadPresenceQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    /**
     * Get a Thread by id
     */
    val thread: Thread,
  ) : ApolloQuery.Data

  data class Thread(
    val __typename: String,
    val id: String,
    val presence: Presence,
  )

  /**
   * presenceDescription is nullable, so a thread whose presence has no description still parses
   * and callers must handle null.
   */
  data class Presence(
    val __typename: String,
    val presenceDescription: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "a388dc63188f77e4912cd21a2206fbc6361dd1809303960da9fad8e4cb0a2b41"

    const val OPERATION_NAME: String = "threadPresence"

    /**
     * ${'$'} inserts a literal dollar sign, because a bare $threadID inside a Kotlin string would
     * be read as a template reference to a Kotlin variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "query threadPresence(${'$'}threadID: ID!) { thread(id: ${'$'}threadID) { __typename id presence { __typename presenceDescription } } }"
  }
}
