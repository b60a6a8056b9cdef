/*
 * Turns the JSON response of EntityProfileForTokenQuery into its Data model and back. Data reads
 * only the nullable entityProfile field and passes that object to EntityProfile. EntityProfile
 * reads __typename, rewinds the reader over the same object and lets
 * EntityProfileImpl_ResponseAdapter.EntityProfile read the fragment fields from it. Writing
 * mirrors this: __typename is written first, and the fragment adapter then adds its fields into
 * the same JSON object. The rewind only works because Data wraps EntityProfile with obj(true), the
 * buffered form.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
)

package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.EntityProfileForTokenQuery
import com.zalrelin.messenger.domain.apollo.fragment.EntityProfileImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityProfileForTokenQuery_ResponseAdapter {

  object Data : Adapter<EntityProfileForTokenQuery.Data> {

    @Suppress("UNUSED_PARAMETER")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): EntityProfileForTokenQuery.Data {
      var entityProfile: EntityProfileForTokenQuery.EntityProfile? = null

      // selectName returns the index of the next field in RESPONSE_NAMES, and any other result
      // ends the loop, so entityProfile stays null when the field never appears.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null to a null entityProfile instead of failing, and obj(true)
          // buffers the object so that the nested adapter can rewind over it.
          0 -> entityProfile = EntityProfile.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EntityProfileForTokenQuery.Data(
        entityProfile = entityProfile
      )      
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EntityProfileForTokenQuery.Data
    ) {
      writer.name("entityProfile")
      EntityProfile.obj(true).nullable().toJson(writer, customScalarAdapters, value.entityProfile)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "entityProfile"
    )
  }

  object EntityProfile : Adapter<EntityProfileForTokenQuery.EntityProfile> {

    @Suppress("UNUSED_PARAMETER")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): EntityProfileForTokenQuery.EntityProfile {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      // The fragment adapter reads the object again from its start, after the __typename loop has
      // already consumed it once.
      val entityProfile = EntityProfileImpl_ResponseAdapter.EntityProfile.fromJson(reader, customScalarAdapters)

      // __typename!! throws NullPointerException if the object had no __typename field.
      return EntityProfileForTokenQuery.EntityProfile(
        __typename = __typename!!,
        entityProfile = entityProfile
      )      
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EntityProfileForTokenQuery.EntityProfile
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      EntityProfileImpl_ResponseAdapter.EntityProfile.toJson(writer, customScalarAdapters, value.entityProfile)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }
}
