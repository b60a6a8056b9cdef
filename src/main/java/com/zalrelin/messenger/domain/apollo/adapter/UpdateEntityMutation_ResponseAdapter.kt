/*
 * Maps the JSON response of UpdateEntityMutation to its Kotlin types and back. Data reads
 * updateEntity through UpdateEntity, which reads errorCode, errorMessage, success and a nested
 * entity. Entity reads __typename and id, then rewinds so the EntityDetail fragment adapter reads
 * the same object again. Reading requires updateEntity, success, __typename and id, and toJson
 * writes each field in the order of its RESPONSE_NAMES list.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateEntityMutation
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetailImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateEntityErrorCode_ResponseAdapter

public object UpdateEntityMutation_ResponseAdapter {
  public object Data : Adapter<UpdateEntityMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "updateEntity"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateEntityMutation.Data {
      var updateEntity: UpdateEntityMutation.UpdateEntity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateEntity = UpdateEntity.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with a NullPointerException when the response lacks updateEntity, since the loop
      // leaves it null.
      return UpdateEntityMutation.Data(
        updateEntity = updateEntity!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateEntityMutation.Data,
    ) {
      writer.name("updateEntity")
      // The caller opens and closes the surrounding Data object; only the field is written here.
      UpdateEntity.obj().toJson(writer, customScalarAdapters, value.updateEntity)
    }
  }

  public object Entity : Adapter<UpdateEntityMutation.Entity> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateEntityMutation.Entity {
      var __typename: String? = null
      var id: String? = null
      // Keys may come in any order because selectName maps each one to its index in
      // RESPONSE_NAMES, and any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind returns to the start of the entity object so the fragment adapter re-reads
      // __typename, id and the rest. This depends on the parent reading entity through obj(true),
      // which buffers it.
      reader.rewind()
      val entityDetail = EntityDetailImpl_ResponseAdapter.EntityDetail.fromJson(reader,
          customScalarAdapters)
      return UpdateEntityMutation.Entity(
        __typename = __typename!!,
        id = id!!,
        entityDetail = entityDetail
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateEntityMutation.Entity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // No name is written first, so the fragment adapter's output joins this object after
      // __typename and id.
      EntityDetailImpl_ResponseAdapter.EntityDetail.toJson(writer, customScalarAdapters,
          value.entityDetail)
    }
  }

  public object UpdateEntity : Adapter<UpdateEntityMutation.UpdateEntity> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "errorCode",
      "errorMessage",
      "success",
      "entity"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateEntityMutation.UpdateEntity {
      var errorCode: UpdateEntityErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      var entity: UpdateEntityMutation.Entity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> errorCode =
              UpdateEntityErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The object is buffered so Entity.fromJson can rewind it; a JSON null gives a null
          // entity without calling Entity.
          3 -> entity =
              Entity.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"errorCode":null,"errorMessage":"x","success":false,"entity":null} gives success
      // = false, errorMessage "x", and a null errorCode and entity. Dropping success throws at the
      // !!.
      return UpdateEntityMutation.UpdateEntity(
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!,
        entity = entity
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateEntityMutation.UpdateEntity,
    ) {
      // Fields are written in the order errorCode, errorMessage, success, entity, and the nullable
      // wrappers write nulls as JSON null.
      writer.name("errorCode")
      UpdateEntityErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }
}
