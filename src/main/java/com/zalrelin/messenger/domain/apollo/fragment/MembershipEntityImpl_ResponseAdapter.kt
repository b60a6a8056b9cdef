/*
 * Converts a MembershipEntity fragment between JSON and its Kotlin data class. fromJson collects
 * the fields by name into local variables and then builds the value. toJson writes the fields back
 * in a fixed order. Every field goes through StringAdapter, so all three are read and written as
 * strings.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MembershipEntityImpl_ResponseAdapter {
  object MembershipEntity : Adapter<com.zalrelin.messenger.domain.apollo.fragment.MembershipEntity> {
    /**
     * selectName returns a position in this list, and the when branches in fromJson match on those
     * positions. Reordering the list without changing the branches would assign values to the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.MembershipEntity {
      var __typename: String? = null
      var id: String? = null
      var displayName: String? = null
      while (true) {
        // Fields may arrive in any order. Any result outside 0..2 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field that is missing from the JSON leaves its variable null, and the !! then throws, so
      // all three fields are required.
      return com.zalrelin.messenger.domain.apollo.fragment.MembershipEntity(
        id = id!!,
        displayName = displayName!!,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.MembershipEntity) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
