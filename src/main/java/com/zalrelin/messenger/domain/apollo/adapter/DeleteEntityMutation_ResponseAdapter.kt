/*
 * Maps the deleteEntity response between JSON and DeleteEntityMutation.Data in both directions.
 * Data handles the outer object and passes its single field to DeleteEntity through obj(), which
 * opens and closes the nested JSON object around the inner adapter. DeleteEntity reads and writes
 * the error code, message and success flag, handing each value to an enum, string or boolean
 * adapter.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteEntityMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteEntityErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.DeleteEntityErrorCode_ResponseAdapter

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "FunctionName", "NAME_SHADOWING",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveExplicitTypeArguments",
    "PrivatePropertyName", "UNUSED_PARAMETER")
public object DeleteEntityMutation_ResponseAdapter {
  public object Data : Adapter<DeleteEntityMutation.Data> {
    /**
     * The position of each name is what selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("deleteEntity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteEntityMutation.Data {
      var _deleteEntity: DeleteEntityMutation.DeleteEntity? = null
      // Fields are read in whatever order they arrive in the JSON; any result that matches no
      // branch ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteEntity =
              DeleteEntity.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // deleteEntity is required: if the key never appeared, the variable is still null and !!
      // throws a NullPointerException.
      return DeleteEntityMutation.Data(
        _deleteEntity!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteEntityMutation.Data,
    ) {
      // Only the field name and value are written here, so the caller must already have opened the
      // enclosing object; obj() adds the braces for the nested one.
      writer.name("deleteEntity")
      DeleteEntity.obj().toJson(writer, customScalarAdapters, value.deleteEntity)
    }
  }

  public object DeleteEntity : Adapter<DeleteEntityMutation.DeleteEntity> {
    /**
     * This order fixes the indices used below, e.g. a key errorMessage yields 1 and is read by the
     * string adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteEntityMutation.DeleteEntity {
      var _errorCode: DeleteEntityErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorCode =
              DeleteEntityErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // errorCode and errorMessage stay null when absent or JSON null, but success must have been
      // read, otherwise !! throws.
      return DeleteEntityMutation.DeleteEntity(
        _errorCode,
        _errorMessage,
        _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteEntityMutation.DeleteEntity,
    ) {
      // All three keys are written unconditionally, with null values included, so the output shape
      // does not vary with the content.
      writer.name("errorCode")
      DeleteEntityErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
