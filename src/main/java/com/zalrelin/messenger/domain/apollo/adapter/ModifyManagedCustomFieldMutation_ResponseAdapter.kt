/*
 * Converts the JSON response of the modify-managed-custom-field mutation to and from its Kotlin
 * model through three nested adapters. Data handles the single root key, ModifyManagedCustomField
 * reads the result flags and an optional field object, and ManagedCustomField reads the type name
 * and id before handing the same object to the fragment adapter. Each fromJson matches keys by
 * their position in RESPONSE_NAMES, stores them in locals and builds the model after the loop.
 * Each toJson writes the keys in that same order, and obj() opens and closes the JSON object
 * around every nested adapter.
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
import com.zalrelin.messenger.domain.apollo.ModifyManagedCustomFieldMutation
import com.zalrelin.messenger.domain.apollo.fragment.ManagedCustomFieldImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.ModifyManagedCustomFieldErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.ModifyManagedCustomFieldErrorCode_ResponseAdapter

public object ModifyManagedCustomFieldMutation_ResponseAdapter {
  public object Data : Adapter<ModifyManagedCustomFieldMutation.Data> {
    /**
     * The position of a name in this list is the index that selectName returns, so index 0 selects
     * the only branch in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("modifyManagedCustomField")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyManagedCustomFieldMutation.Data {
      var _modifyManagedCustomField: ModifyManagedCustomFieldMutation.ModifyManagedCustomField? = null

      // The loop stops on any selectName result that is not a listed index, and a key that repeats
      // in the JSON overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _modifyManagedCustomField = ModifyManagedCustomField.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The root field is required, so if the response never supplied it, !! throws
      // NullPointerException instead of building Data.
      return ModifyManagedCustomFieldMutation.Data(
        modifyManagedCustomField = _modifyManagedCustomField!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyManagedCustomFieldMutation.Data) {
      writer.name("modifyManagedCustomField")
      ModifyManagedCustomField.obj().toJson(writer, customScalarAdapters, value.modifyManagedCustomField)
    }
  }

  public object ModifyManagedCustomField : Adapter<ModifyManagedCustomFieldMutation.ModifyManagedCustomField> {
    /**
     * The indexes are errorCode 0, errorMessage 1, success 2 and managedCustomField 3, matching
     * the when branches in fromJson, so reordering one without the other stores values in the
     * wrong locals.
     */
    public val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success",
        "managedCustomField")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyManagedCustomFieldMutation.ModifyManagedCustomField {
      var _errorCode: ModifyManagedCustomFieldErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      var _managedCustomField: ModifyManagedCustomFieldMutation.ManagedCustomField? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorCode = ModifyManagedCustomFieldErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that ManagedCustomField.fromJson can rewind it
          // for the fragment, and nullable() returns null for a JSON null before that wrapper
          // runs.
          3 -> _managedCustomField = ManagedCustomField.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only success is mandatory: a missing errorCode, errorMessage or managedCustomField stays
      // null, while a missing success throws at !!.
      return ModifyManagedCustomFieldMutation.ModifyManagedCustomField(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!,
        managedCustomField = _managedCustomField
      )
    }

    /**
     * All four keys are written even when their values are null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyManagedCustomFieldMutation.ModifyManagedCustomField) {
      writer.name("errorCode")
      ModifyManagedCustomFieldErrorCode_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.errorCode)

      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)

      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)

      writer.name("managedCustomField")
      ManagedCustomField.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.managedCustomField)
    }
  }

  public object ManagedCustomField : Adapter<ModifyManagedCustomFieldMutation.ManagedCustomField> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    /**
     * This method needs a reader that can rewind, which the buffered obj(true) wrapper used by
     * ModifyManagedCustomField provides.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyManagedCustomFieldMutation.ManagedCustomField {
      var __typename: String? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads the same object again from its start
      reader.rewind()
      val managedCustomField: com.zalrelin.messenger.domain.apollo.fragment.ManagedCustomField =
          ManagedCustomFieldImpl_ResponseAdapter.ManagedCustomField.fromJson(reader, customScalarAdapters)

      // Both __typename and id are required, and if either is absent !! throws.
      return ModifyManagedCustomFieldMutation.ManagedCustomField(
        __typename = __typename!!,
        id = id!!,
        managedCustomField = managedCustomField
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyManagedCustomFieldMutation.ManagedCustomField) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // No key is written before this call, so the fragment's fields go into the same JSON object
      // as __typename and id, which is how fromJson reads them back.
      ManagedCustomFieldImpl_ResponseAdapter.ManagedCustomField.toJson(writer, customScalarAdapters, value.managedCustomField)
    }
  }
}
