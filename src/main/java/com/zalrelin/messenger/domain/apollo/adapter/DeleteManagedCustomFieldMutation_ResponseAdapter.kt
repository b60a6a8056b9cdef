/*
 * Maps the deleteManagedCustomField response between JSON and
 * DeleteManagedCustomFieldMutation.Data in both directions. Data handles the outer object and
 * passes its one field to DeleteManagedCustomField through obj(), which wraps the inner adapter in
 * beginObject and endObject calls. DeleteManagedCustomField reads and writes the error code,
 * message and success flag, delegating each to an enum, string or boolean adapter.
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
import com.zalrelin.messenger.domain.apollo.DeleteManagedCustomFieldMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteManagedCustomFieldErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.DeleteManagedCustomFieldErrorCode_ResponseAdapter

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "FunctionName", "NAME_SHADOWING",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier",
    "RedundantUnitReturnType", "RemoveRedundantQualifierName", "RemoveExplicitTypeArguments",
    "PrivatePropertyName", "UNUSED_PARAMETER")
public object DeleteManagedCustomFieldMutation_ResponseAdapter {
  public object Data : Adapter<DeleteManagedCustomFieldMutation.Data> {
    /**
     * selectName reports the position of the matched name in this list, so index 0 in fromJson
     * refers to deleteManagedCustomField.
     */
    public val RESPONSE_NAMES: List<String> = listOf("deleteManagedCustomField")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteManagedCustomFieldMutation.Data {
      var _deleteManagedCustomField: DeleteManagedCustomFieldMutation.DeleteManagedCustomField? =
          null
      // Keys may arrive in any order; the loop ends once selectName gives a result that no branch
      // handles.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteManagedCustomField =
              DeleteManagedCustomField.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is required: if it was never read, !! throws a NullPointerException instead of
      // building Data.
      return DeleteManagedCustomFieldMutation.Data(
        _deleteManagedCustomField!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteManagedCustomFieldMutation.Data,
    ) {
      // No beginObject here, because the caller owns the enclosing object; only the nested value
      // is wrapped by obj().
      writer.name("deleteManagedCustomField")
      DeleteManagedCustomField.obj().toJson(writer, customScalarAdapters,
          value.deleteManagedCustomField)
    }
  }

  public object DeleteManagedCustomField :
      Adapter<DeleteManagedCustomFieldMutation.DeleteManagedCustomField> {
    /**
     * Indices 0, 1 and 2 below follow this order, e.g. a key success yields 2 and is read by
     * BooleanAdapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteManagedCustomFieldMutation.DeleteManagedCustomField {
      var _errorCode: DeleteManagedCustomFieldErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      while(true) {
        // A key repeated in the JSON is read again and the later value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorCode =
              DeleteManagedCustomFieldErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // errorCode and errorMessage may remain null when absent or JSON null; success has no
      // nullable adapter, so a missing success makes !! throw.
      return DeleteManagedCustomFieldMutation.DeleteManagedCustomField(
        _errorCode,
        _errorMessage,
        _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteManagedCustomFieldMutation.DeleteManagedCustomField,
    ) {
      // Each key is written even when its value is null, so serialized output always carries all
      // three fields.
      writer.name("errorCode")
      DeleteManagedCustomFieldErrorCode_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
