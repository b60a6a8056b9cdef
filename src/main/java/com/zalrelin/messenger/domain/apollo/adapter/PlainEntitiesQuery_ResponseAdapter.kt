/*
 * Reads and writes the JSON response of PlainEntitiesQuery with one nested adapter per level: Data
 * holds the organization, Organization holds its typename, id and optional entity list, and Entity
 * holds its typename, id and the PlainEntity fragment. On each level, fromJson collects fields by
 * name into local nulls and then builds the model, while toJson writes the same names back in a
 * fixed order. Entity reads its JSON object twice, once for its own fields and once through the
 * fragment adapter after a rewind.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.PlainEntitiesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress(
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "ObjectPropertyName"
)
object PlainEntitiesQuery_ResponseAdapter {
  object Data : Adapter<PlainEntitiesQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("organization")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlainEntitiesQuery.Data {
      var organization:
          PlainEntitiesQuery.Organization? = null
      while (true) {
        // selectName gives the index of the matched name in RESPONSE_NAMES, so 0 means
        // organization, and any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> organization = Organization.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If organization never appeared, the local is still null and !! throws a
      // NullPointerException rather than building a partial Data.
      return PlainEntitiesQuery.Data(
        organization = organization!!
      )
    }
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlainEntitiesQuery.Data
    ) {
      writer.name("organization")
      Organization.obj().toJson(writer, customScalarAdapters, value.organization)
    }
  }

  object Organization : Adapter<PlainEntitiesQuery.Organization> {
    /**
     * These indexes drive the when below (0 is __typename, 1 is entities, 2 is id), so reordering
     * this list without the branches would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "entities", "id")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlainEntitiesQuery.Organization {
      var __typename: String? = null
      var entities: List<PlainEntitiesQuery.Entity>? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each element is parsed with Entity.obj(true), and the list itself may be null, unlike
          // __typename and id.
          1 -> entities = Entity.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename and id are forced with !!, so a response without either one throws, while
      // a missing entities field stays null.
      return PlainEntitiesQuery.Organization(
        __typename = __typename!!,
        entities = entities,
        id = id!!
      )
    }
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlainEntitiesQuery.Organization
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("entities")
      Entity.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.entities)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Entity : Adapter<PlainEntitiesQuery.Entity> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlainEntitiesQuery.Entity {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns the reader to the start of this entity object, so the fragment adapter
      // reads the same fields again from the beginning.
      reader.rewind()
      val plainEntity =
          com.zalrelin.messenger.domain.apollo.fragment.PlainEntityImpl_ResponseAdapter.PlainEntity.fromJson(reader, customScalarAdapters)
      return PlainEntitiesQuery.Entity(
        __typename = __typename!!,
        id = id!!,
        plainEntity = plainEntity
      )
    }
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlainEntitiesQuery.Entity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment adapter writes its fields into the same JSON object after __typename and id,
      // which mirrors how fromJson reads both from one object.
      com.zalrelin.messenger.domain.apollo.fragment.PlainEntityImpl_ResponseAdapter.PlainEntity.toJson(writer,
          customScalarAdapters, value.plainEntity)
    }
  }
}
