/*
 * Converts the JSON response of the create-user-group mutation into CreateUserGroupMutation.Data
 * and back. Data reads the single "createUserGroup" object through the CreateUserGroup adapter.
 * CreateUserGroup reads an optional "entity" through Entity. Entity reads its own two fields,
 * rewinds the buffered reader and lets EntityDetailImpl_ResponseAdapter read the same object
 * again. toJson follows the same nesting from the outside in.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CreateUserGroupMutation
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetailImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateUserGroupMutation_ResponseAdapter {

  public object Data : Adapter<CreateUserGroupMutation.Data> {
    /**
     * selectName returns positions in this list, so "createUserGroup" must stay at index 0 to
     * match the when branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("createUserGroup")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserGroupMutation.Data {
      var _createUserGroup: CreateUserGroupMutation.CreateUserGroup? = null
      // Fields are read until selectName returns an index outside the list, which ends reading for
      // this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createUserGroup = CreateUserGroup.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without "createUserGroup" leaves the variable null, and the !! then throws
      // NullPointerException.
      return CreateUserGroupMutation.Data(
          createUserGroup = _createUserGroup!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateUserGroupMutation.Data) {
      writer.name("createUserGroup")
      CreateUserGroup.obj().toJson(writer, customScalarAdapters, value.createUserGroup)
    }
  }

  public object CreateUserGroup : Adapter<CreateUserGroupMutation.CreateUserGroup> {
    /**
     * Index 0 maps to "errorMessage", 1 to "success" and 2 to "entity"; reordering this list means
     * reordering the when branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("errorMessage", "success", "entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserGroupMutation.CreateUserGroup {
      var _errorMessage: String? = null
      var _success: Boolean? = null
      var _entity: CreateUserGroupMutation.Entity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the entity object so that Entity.fromJson can rewind and read it
          // twice, and nullable() turns a JSON null into a null entity.
          2 -> _entity = Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only success is required here: a missing "errorMessage" or "entity" stays null, while a
      // missing "success" throws at the !!.
      return CreateUserGroupMutation.CreateUserGroup(
          errorMessage = _errorMessage,
          success = _success!!,
          entity = _entity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateUserGroupMutation.CreateUserGroup) {
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  public object Entity : Adapter<CreateUserGroupMutation.Entity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserGroupMutation.Entity {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter can read the same object again
      reader.rewind()
      // The fragment adapter starts again from the beginning of the object, so it sees
      // "__typename" and "id" as well as the fields it selects itself.
      val entityDetail = EntityDetailImpl_ResponseAdapter.EntityDetail.fromJson(reader, customScalarAdapters)
      return CreateUserGroupMutation.Entity(
          __typename = __typename!!,
          id = id!!,
          entityDetail = entityDetail
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateUserGroupMutation.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // No name is written before this call, so the fragment's output lands in the same JSON
      // object as "__typename" and "id".
      EntityDetailImpl_ResponseAdapter.EntityDetail.toJson(writer, customScalarAdapters, value.entityDetail)
    }
  }
}
