/*
 * Turns the JSON response of EntityTagsQuery into its Data model and back. Data requires an
 * entityTags object, which EntityTags reads as a required list of strings under items, and writing
 * emits the same two levels. Both levels are required, so a response missing either field fails
 * while the model is being built.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
)

package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.EntityTagsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityTagsQuery_ResponseAdapter {

  object Data : Adapter<EntityTagsQuery.Data> {

    @Suppress("UNUSED_PARAMETER")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): EntityTagsQuery.Data {
      var entityTags: EntityTagsQuery.EntityTags? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without buffering is enough here, because EntityTags never rewinds the reader.
          0 -> entityTags = EntityTags.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // entityTags!! throws NullPointerException if the field was absent.
      return EntityTagsQuery.Data(
        entityTags = entityTags!!
      )      
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EntityTagsQuery.Data
    ) {
      writer.name("entityTags")
      EntityTags.obj().toJson(writer, customScalarAdapters, value.entityTags)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "entityTags"
    )
  }

  object EntityTags : Adapter<EntityTagsQuery.EntityTags> {

    @Suppress("UNUSED_PARAMETER")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): EntityTagsQuery.EntityTags {
      var items: List<String>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the JSON array element by element with StringAdapter. An empty array
          // yields an empty list, which passes the non-null check below.
          0 -> items = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EntityTagsQuery.EntityTags(
        items = items!!
      )      
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EntityTagsQuery.EntityTags
    ) {
      writer.name("items")
      // Writing reuses the same list adapter, so items round-trips as a JSON array of strings.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.items)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "items"
    )
  }
}
