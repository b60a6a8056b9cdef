/*
 * Converts the JSON response of PlainEntitiesWithMembersQuery to and from its model: Data holds
 * one organization, and its optional entities list holds entries read through the
 * PlainEntityWithMembers fragment adapter. Each entity object is first scanned for __typename and
 * id. The reader is then rewound so the fragment adapter can read the same object again, which
 * depends on the buffered obj(true) wrapper that Organization applies to each list element. When
 * writing, the fragment's fields are placed in the entity's own object after __typename and id.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.PlainEntitiesWithMembersQuery
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembers
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembersImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlainEntitiesWithMembersQuery_ResponseAdapter {
  object Data : Adapter<PlainEntitiesWithMembersQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("organization")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlainEntitiesWithMembersQuery.Data {
      var organization: PlainEntitiesWithMembersQuery.Organization? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Organization reads its fields only once, so the unbuffered obj() wrapper is enough.
          0 -> organization = Organization.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response without an organization field throws NullPointerException here.
      return PlainEntitiesWithMembersQuery.Data(
          organization = organization!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlainEntitiesWithMembersQuery.Data) {
      writer.name("organization")
      Organization.obj().toJson(writer, customScalarAdapters, value.organization)
    }
  }

  object Organization : Adapter<PlainEntitiesWithMembersQuery.Organization> {
    /**
     * Indices 0, 1 and 2 stand for __typename, entities and id, and the JSON may give them in any
     * order.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "entities", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlainEntitiesWithMembersQuery.Organization {
      var __typename: String? = null
      var entities: List<PlainEntitiesWithMembersQuery.Entity>? = null
      var id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null for entities leaves the list null. Each element is buffered because Entity
          // rewinds.
          1 -> entities = Entity.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // __typename and id are required and throw NullPointerException when absent, while entities
      // is passed on even when null.
      return PlainEntitiesWithMembersQuery.Organization(
          __typename = __typename!!,
          entities = entities,
          id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlainEntitiesWithMembersQuery.Organization) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("entities")
      Entity.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.entities)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Entity : Adapter<PlainEntitiesWithMembersQuery.Entity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlainEntitiesWithMembersQuery.Entity {
      var __typename: String? = null
      var id: String? = null
      var plainEntityWithMembers: PlainEntityWithMembers? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Going back to the start lets the fragment adapter see __typename, id and the member fields
      // together in one pass.
      reader.rewind()
      plainEntityWithMembers = PlainEntityWithMembersImpl_ResponseAdapter.PlainEntityWithMembers.fromJson(reader, customScalarAdapters)

      return PlainEntitiesWithMembersQuery.Entity(
          __typename = __typename!!,
          id = id!!,
          plainEntityWithMembers = plainEntityWithMembers
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlainEntitiesWithMembersQuery.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // No name is written first, so the fragment fields share the entity object with __typename
      // and id.
      PlainEntityWithMembersImpl_ResponseAdapter.PlainEntityWithMembers.toJson(writer, customScalarAdapters, value.plainEntityWithMembers)
    }
  }
}
