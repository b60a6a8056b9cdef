/*
 * Converts between a JSON object of three strings (id, name and __typename) and the
 * ManagedCustomField model. Reading accepts the keys in any order; writing emits them in a fixed
 * order. Neither method begins or ends the JSON object, so the caller must do that.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ManagedCustomFieldImpl_ResponseAdapter {

  object ManagedCustomField : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ManagedCustomField> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ManagedCustomField {
      var id: String? = null
      var name: String? = null
      var __typename: String? = null

      // Fills whichever of the three keys the reader reports, matched by their index in
      // RESPONSE_NAMES, until selectName returns no further match.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three keys are required, and a missing one throws NullPointerException at its !!, so a
      // partly filled model is never returned.
      return com.zalrelin.messenger.domain.apollo.fragment.ManagedCustomField(
        id = id!!,
        name = name!!,
        __typename = __typename!!
      )
    }

    /**
     * Writes id, name and __typename in that order into the object the caller has opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.ManagedCustomField
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
