/*
 * Parses and writes the JSON response of EntityMembersQuery with one adapter per object level.
 * Data reads the single "entity" object, and Entity reads its scalars and a list of members.
 * Member reads its own two keys, then rewinds so the EntityDetail fragment adapter can read the
 * same object. Each fromJson gathers fields into nullable locals in whatever order they arrive,
 * then builds the model, failing with a NullPointerException when a required field is absent.
 * toJson writes the same fields back in a fixed order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.EntityMembersQuery
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetailImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object EntityMembersQuery_ResponseAdapter {
  public object Data : Adapter<EntityMembersQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityMembersQuery.Data {
      var _entity: EntityMembersQuery.Entity? = null

      // selectName returns the index of the next key that appears in RESPONSE_NAMES, and the loop
      // breaks once it reports none, so key order in the JSON does not matter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _entity = Entity.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The `!!` turns a response with no "entity" key into a NullPointerException rather than a
      // Data with a missing field.
      return EntityMembersQuery.Data(
        entity = _entity!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityMembersQuery.Data) {
      writer.name("entity")
      // obj() supplies the surrounding JSON object, because the Entity adapter itself writes only
      // names and values.
      Entity.obj().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  public object Entity : Adapter<EntityMembersQuery.Entity> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "allowEdit", "members",
        "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityMembersQuery.Entity {
      var _id: String? = null
      var _displayName: String? = null
      var _allowEdit: Boolean? = null
      var _members: List<EntityMembersQuery.Member>? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _allowEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each member object so that Member.fromJson can rewind it, and list()
          // applies that to every array element.
          3 -> _members = Member.obj(true).list().fromJson(reader, customScalarAdapters)
          4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each `!!` makes all five fields required, so one missing key fails the whole parse instead
      // of producing a partial Entity.
      return EntityMembersQuery.Entity(
        id = _id!!,
        displayName = _displayName!!,
        allowEdit = _allowEdit!!,
        members = _members!!,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityMembersQuery.Entity) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("allowEdit")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEdit)
      writer.name("members")
      Member.obj(true).list().toJson(writer, customScalarAdapters, value.members)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Combines the member's own __typename and id with the fields that the EntityDetail fragment
   * adapter reads from the same JSON object.
   */
  public object Member : Adapter<EntityMembersQuery.Member> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityMembersQuery.Member {
      var __typename: String? = null
      var _id: String? = null
      var _entityDetail: EntityDetail? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // Because of the rewind, the fragment adapter sees every key of the member object, including
      // the two already read above.
      _entityDetail =
          EntityDetailImpl_ResponseAdapter.EntityDetail.fromJson(reader, customScalarAdapters)

      // __typename and id are required, while entityDetail is passed on exactly as the fragment
      // adapter returned it.
      return EntityMembersQuery.Member(
        __typename = __typename!!,
        id = _id!!,
        entityDetail = _entityDetail
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityMembersQuery.Member) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // No name() comes before this call, so the fragment's fields are written as siblings of
      // __typename and id inside the same member object, matching how they were read.
      EntityDetailImpl_ResponseAdapter.EntityDetail.toJson(writer, customScalarAdapters,
          value.entityDetail)
    }
  }
}
