/*
 * Reads and writes the modifySavedThreadQueryListsOrder mutation's response through two nested
 * adapters. Data wraps the single result field, and ModifySavedThreadQueryListsOrder holds an
 * optional error code, an optional error message and a required success flag. Parsing goes from
 * Data into the inner adapter through obj(), which consumes one whole JSON object. Each level
 * collects its fields in a loop before building its model, and writing mirrors the same nesting
 * and field order.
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
import com.zalrelin.messenger.domain.apollo.ModifySavedThreadQueryListsOrderMutation
import com.zalrelin.messenger.domain.apollo.type.ModifySavedThreadQueryListsOrderErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.ModifySavedThreadQueryListsOrderErrorCode_ResponseAdapter

object ModifySavedThreadQueryListsOrderMutation_ResponseAdapter {
  object Data : Adapter<ModifySavedThreadQueryListsOrderMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "modifySavedThreadQueryListsOrder"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifySavedThreadQueryListsOrderMutation.Data {
      var modifySavedThreadQueryListsOrder: ModifySavedThreadQueryListsOrderMutation.ModifySavedThreadQueryListsOrder? =
          null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> modifySavedThreadQueryListsOrder = ModifySavedThreadQueryListsOrder.obj().
              fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing result field fails here with a NullPointerException instead of producing a
      // partial Data.
      return ModifySavedThreadQueryListsOrderMutation.Data(
        modifySavedThreadQueryListsOrder = modifySavedThreadQueryListsOrder!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModifySavedThreadQueryListsOrderMutation.Data,
    ) {
      writer.name("modifySavedThreadQueryListsOrder")
      ModifySavedThreadQueryListsOrder.obj().toJson(writer, customScalarAdapters,
          value.modifySavedThreadQueryListsOrder)
    }
  }

  object ModifySavedThreadQueryListsOrder :
      Adapter<ModifySavedThreadQueryListsOrderMutation.ModifySavedThreadQueryListsOrder> {
    /**
     * Indices 0, 1 and 2 of this list select the matching branches in fromJson, so the order here
     * and the order in the when must agree.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "errorCode",
        "errorMessage",
        "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifySavedThreadQueryListsOrderMutation.ModifySavedThreadQueryListsOrder {
      var errorCode: ModifySavedThreadQueryListsOrderErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // errorCode and errorMessage accept a JSON null, and they stay null when the field is
          // absent.
          0 -> errorCode = ModifySavedThreadQueryListsOrderErrorCode_ResponseAdapter.nullable().
              fromJson(reader, customScalarAdapters)
          1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // success must be present. If the response omits it, the !! check throws a
      // NullPointerException, and a JSON null fails earlier inside BooleanAdapter.
      return ModifySavedThreadQueryListsOrderMutation.ModifySavedThreadQueryListsOrder(
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModifySavedThreadQueryListsOrderMutation.ModifySavedThreadQueryListsOrder,
    ) {
      writer.name("errorCode")
      // A null error code is written as an explicit JSON null, so all three names always appear in
      // the output.
      ModifySavedThreadQueryListsOrderErrorCode_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
