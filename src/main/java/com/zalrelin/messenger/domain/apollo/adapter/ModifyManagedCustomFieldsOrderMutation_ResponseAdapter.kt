/*
 * Converts the JSON response of the modify-managed-custom-fields-order mutation to and from its
 * model through two adapters. Data reads or writes the single root key and delegates through obj()
 * to ModifyManagedCustomFieldsOrder, which handles the error code, error message and success flag.
 * Each fromJson matches keys by their position in RESPONSE_NAMES and builds the model once
 * selectName stops returning a listed index. Each toJson writes the keys in that same order.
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
import com.zalrelin.messenger.domain.apollo.ModifyManagedCustomFieldsOrderMutation
import com.zalrelin.messenger.domain.apollo.type.ModifyManagedCustomFieldsOrderErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.ModifyManagedCustomFieldsOrderErrorCode_ResponseAdapter

public object ModifyManagedCustomFieldsOrderMutation_ResponseAdapter {
  public object Data : Adapter<ModifyManagedCustomFieldsOrderMutation.Data> {
    /**
     * Index 0 is the only one fromJson handles, so any other selectName result ends the read loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("modifyManagedCustomFieldsOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyManagedCustomFieldsOrderMutation.Data {
      var _modifyManagedCustomFieldsOrder: ModifyManagedCustomFieldsOrderMutation.ModifyManagedCustomFieldsOrder? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _modifyManagedCustomFieldsOrder = ModifyManagedCustomFieldsOrder.obj()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the root key is missing, the local stays null and !! throws NullPointerException.
      return ModifyManagedCustomFieldsOrderMutation.Data(
        modifyManagedCustomFieldsOrder = _modifyManagedCustomFieldsOrder!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyManagedCustomFieldsOrderMutation.Data) {
      writer.name("modifyManagedCustomFieldsOrder")
      ModifyManagedCustomFieldsOrder.obj().toJson(writer, customScalarAdapters,
          value.modifyManagedCustomFieldsOrder)
    }
  }

  public object ModifyManagedCustomFieldsOrder :
      Adapter<ModifyManagedCustomFieldsOrderMutation.ModifyManagedCustomFieldsOrder> {
    /**
     * Indexes 0, 1 and 2 match the when branches in fromJson, so reordering this list without
     * changing the branches would store values in the wrong locals.
     */
    public val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyManagedCustomFieldsOrderMutation.ModifyManagedCustomFieldsOrder {
      var _errorCode: ModifyManagedCustomFieldsOrderErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null error code instead of passing it to the enum
          // adapter.
          0 -> _errorCode = ModifyManagedCustomFieldsOrderErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // errorCode and errorMessage may stay null if they are absent, but success must have been
      // read, or !! throws.
      return ModifyManagedCustomFieldsOrderMutation.ModifyManagedCustomFieldsOrder(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    /**
     * All three keys are always written, null values included, in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyManagedCustomFieldsOrderMutation.ModifyManagedCustomFieldsOrder) {
      writer.name("errorCode")
      ModifyManagedCustomFieldsOrderErrorCode_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.errorCode)

      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)

      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
