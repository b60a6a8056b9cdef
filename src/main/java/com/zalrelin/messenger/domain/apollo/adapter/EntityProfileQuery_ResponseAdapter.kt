/*
 * Turns the JSON response of EntityProfileQuery into its Data model and back. Data reads the
 * required entity object through Entity, which collects id, __typename and an optional
 * entityProfile. EntityProfile then reads __typename, rewinds over the same object and lets
 * EntityProfileImpl_ResponseAdapter.EntityProfile read the fragment fields from it. Writing walks
 * the same chain, with the fragment adapter adding its fields into the object that already holds
 * __typename. The rewind depends on Entity wrapping EntityProfile in obj(true), the buffered form.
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
import com.zalrelin.messenger.domain.apollo.EntityProfileQuery
import com.zalrelin.messenger.domain.apollo.fragment.EntityProfileImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityProfileQuery_ResponseAdapter {

  object Data : Adapter<EntityProfileQuery.Data> {

    @Suppress("UNUSED_PARAMETER")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): EntityProfileQuery.Data {
      var entity: EntityProfileQuery.Entity? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // entity uses obj() without buffering, because nothing rewinds at this level.
          0 -> entity = Entity.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // entity!! throws NullPointerException when the response has no entity field, unlike the
      // nullable entityProfile below.
      return EntityProfileQuery.Data(
        entity = entity!!
      )      
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EntityProfileQuery.Data
    ) {
      writer.name("entity")
      Entity.obj().toJson(writer, customScalarAdapters, value.entity)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "entity"
    )
  }

  object Entity : Adapter<EntityProfileQuery.Entity> {

    @Suppress("UNUSED_PARAMETER")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): EntityProfileQuery.Entity {
      var entityProfile: EntityProfileQuery.EntityProfile? = null
      var id: String? = null
      var __typename: String? = null

      // Fields may arrive in any order. selectName maps each name to its index in RESPONSE_NAMES,
      // for example "id" to 1 and "__typename" to 2, and any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> entityProfile = EntityProfile.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and __typename are required, so a missing one throws NullPointerException here, while
      // entityProfile may stay null.
      return EntityProfileQuery.Entity(
        entityProfile = entityProfile,
        id = id!!,
        __typename = __typename!!
      )      
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EntityProfileQuery.Entity
    ) {
      // The three fields are written in RESPONSE_NAMES order. The reader matches fields by name,
      // so input order does not have to match.
      writer.name("entityProfile")
      EntityProfile.obj(true).nullable().toJson(writer, customScalarAdapters, value.entityProfile)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "entityProfile",
      "id",
      "__typename"
    )
  }

  object EntityProfile : Adapter<EntityProfileQuery.EntityProfile> {

    @Suppress("UNUSED_PARAMETER")
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): EntityProfileQuery.EntityProfile {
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

      return EntityProfileQuery.EntityProfile(
        __typename = __typename!!,
        entityProfile = entityProfile
      )      
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EntityProfileQuery.EntityProfile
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
