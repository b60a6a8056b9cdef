/*
 * Maps the JSON response of the create-entity mutation to and from the nested CreateEntityMutation
 * types Data, CreateEntity and Entity. Data reads "createEntity" and hands it to CreateEntity.
 * CreateEntity reads the error fields, success and "entity", and passes that last object to
 * Entity. Entity reads __typename and id, rewinds the buffered object, and lets the EntityDetail
 * fragment adapter read it again to fill entityDetail. toJson follows the same nesting, writing
 * each adapter's fields inside the object opened by its obj() wrapper.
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
import com.zalrelin.messenger.domain.apollo.CreateEntityMutation
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetailImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.CreateEntityErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateEntityErrorCode_ResponseAdapter

object CreateEntityMutation_ResponseAdapter {
  object Data : Adapter<CreateEntityMutation.Data> {
    /**
     * The single name sits at index 0, matching the only branch in fromJson.
     */
    val RESPONSE_NAMES = listOf("createEntity")
    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateEntityMutation.Data {
      var _createEntity: CreateEntityMutation.CreateEntity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createEntity = CreateEntity.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response with no "createEntity" leaves the variable null, and !! throws
      // NullPointerException here.
      return CreateEntityMutation.Data(
        createEntity = _createEntity!!
      )
    }
    
    @Suppress("DuplicatedCode")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateEntityMutation.Data
    ) {
      
      
      // The surrounding JSON object is opened and closed by the caller, not here.
      writer.name("createEntity")
      CreateEntity.obj().toJson(writer, customScalarAdapters, value.createEntity)
          }
  }
  object CreateEntity : Adapter<CreateEntityMutation.CreateEntity> {
    /**
     * The indexes used below follow this order: 0 errorCode, 1 errorMessage, 2 success, 3 entity.
     */
    val RESPONSE_NAMES = listOf("errorCode", "errorMessage", "success", "entity")
    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateEntityMutation.CreateEntity {
      var _errorCode: CreateEntityErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      var _entity: CreateEntityMutation.Entity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorCode = CreateEntityErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) keeps the entity object buffered for the rewind in Entity.fromJson, and
          // nullable() lets a JSON null give a null entity.
          3 -> _entity = Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // errorCode, errorMessage and entity may stay null, but a missing success makes !! throw
      // NullPointerException.
      return CreateEntityMutation.CreateEntity(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!,
        entity = _entity
      )
    }
    
    @Suppress("DuplicatedCode")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateEntityMutation.CreateEntity
    ) {
      
      
      writer.name("errorCode")
      CreateEntityErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
          
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
          
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
          
      writer.name("entity")
      // This matches the obj(true).nullable() chain of fromJson, so a null entity is written as a
      // JSON null.
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
          }
  }
  object Entity : Adapter<CreateEntityMutation.Entity> {
    /**
     * Only __typename and id are read on this pass; EntityDetail reads its own fields from the
     * same object afterwards.
     */
    val RESPONSE_NAMES = listOf("__typename", "id")
    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateEntityMutation.Entity {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back so the fragment adapter can read the same object
      reader.rewind()
      // This relies on CreateEntity having read the entity with obj(true); an unbuffered reader
      // could not rewind to the start of the object.
      val entityDetail = EntityDetailImpl_ResponseAdapter.EntityDetail.fromJson(reader, customScalarAdapters)
      // A missing __typename or id leaves its variable null, and !! throws NullPointerException.
      return CreateEntityMutation.Entity(
        __typename = __typename!!,
        id = id!!,
        entityDetail = entityDetail
      )
    }
    
    @Suppress("DuplicatedCode")
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateEntityMutation.Entity
    ) {
      
      
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
          
      // The fragment adapter writes into the entity object that is still open, after __typename
      // and id.
      EntityDetailImpl_ResponseAdapter.EntityDetail.toJson(writer, customScalarAdapters, value.entityDetail)
          }
  }
}
