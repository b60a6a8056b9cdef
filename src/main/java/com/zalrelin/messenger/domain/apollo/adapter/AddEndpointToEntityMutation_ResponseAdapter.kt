/*
 * Converts the JSON result of the addEndpointToEntity mutation into AddEndpointToEntityMutation's
 * model classes and back. Data reads the single root field and delegates to AddEndpointToEntity,
 * which reads the result fields and passes the optional entity to Entity. Entity reads its own two
 * fields, then rewinds the reader so the EntityDetail fragment adapter can read the same object
 * again. Each fromJson loops on selectName until it yields an index outside its list, then
 * enforces required fields with !!. A missing required field therefore throws NullPointerException
 * instead of producing a partial object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.AddEndpointToEntityMutation
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetailImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.AddEndpointToEntityErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.AddEndpointToEntityErrorCode_ResponseAdapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object AddEndpointToEntityMutation_ResponseAdapter {
  public object Data : Adapter<AddEndpointToEntityMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("addEndpointToEntity")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): AddEndpointToEntityMutation.Data {
      var _addEndpointToEntity: AddEndpointToEntityMutation.AddEndpointToEntity? = null
      while(true) {
        // The loop ends on any result other than 0, so a response without addEndpointToEntity
        // leaves the variable null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addEndpointToEntity =
              AddEndpointToEntity.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return AddEndpointToEntityMutation.Data(
        addEndpointToEntity = _addEndpointToEntity!!
      )
    }

    /**
     * Writes only the field's name and value; the enclosing object braces come from the obj()
     * wrapper of whoever calls this adapter.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddEndpointToEntityMutation.Data,
    ) {
      writer.name("addEndpointToEntity")
      AddEndpointToEntity.obj().toJson(writer, customScalarAdapters,
          value.addEndpointToEntity)
    }
  }

  public object AddEndpointToEntity : Adapter<AddEndpointToEntityMutation.AddEndpointToEntity> {
    public val RESPONSE_NAMES: List<String> = listOf("errorMessage", "errorCode", "success",
        "entity")

    /**
     * Fields may arrive in any order: selectName maps each name to its index in RESPONSE_NAMES,
     * for example "success" to 2.
     */
    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        AddEndpointToEntityMutation.AddEndpointToEntity {
      var _errorMessage: String? = null
      var _errorCode: AddEndpointToEntityErrorCode? = null
      var _success: Boolean? = null
      var _entity: AddEndpointToEntityMutation.Entity? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              _errorMessage = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // nullable() lets a JSON null errorCode become a Kotlin null instead of reaching the
          // enum adapter.
          1 -> _errorCode =
              AddEndpointToEntityErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 ->
              _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the entity object, which Entity.fromJson needs because it rewinds
          // and reads the object a second time.
          3 -> _entity =
              Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddEndpointToEntityMutation.AddEndpointToEntity(
        errorMessage = _errorMessage,
        errorCode = _errorCode,
        success = _success!!,
        entity = _entity
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddEndpointToEntityMutation.AddEndpointToEntity,
    ) {
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("errorCode")
      // Write order is fixed (errorMessage, errorCode, success, entity) and independent of the
      // order the fields were read.
      AddEndpointToEntityErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  public object Entity : Adapter<AddEndpointToEntityMutation.Entity> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): AddEndpointToEntityMutation.Entity {
      var __typename: String? = null
      var id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered object so the fragment adapter sees every field,
      // including __typename and id again. Without the obj(true) buffering done by the caller,
      // this rewind would have nothing to go back to.
      reader.rewind()
      val entityDetail = EntityDetailImpl_ResponseAdapter.EntityDetail.fromJson(reader,
          customScalarAdapters)
      // Both __typename and id are required; a missing one throws here, after the fragment has
      // already been parsed.
      return AddEndpointToEntityMutation.Entity(
        __typename = __typename!!,
        id = id!!,
        entityDetail = entityDetail
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddEndpointToEntityMutation.Entity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment's fields are written into the same object with no extra name, so the JSON
      // stays flat rather than nesting the fragment.
      EntityDetailImpl_ResponseAdapter.EntityDetail.toJson(writer, customScalarAdapters,
          value.entityDetail)
    }
  }
}
