/*
 * Converts the JSON response of the saved thread query deletion mutation into
 * DeleteSavedThreadQueryMutation.Data and back. Data reads the deleteSavedThreadQuery field and
 * passes its object to DeleteSavedThreadQuery through obj(), which handles the nested braces. The
 * nested adapter collects errorCode, errorMessage and success until no listed name remains, then
 * builds the result. toJson writes the same fields in the same order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteSavedThreadQueryMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteSavedThreadQueryMutation_ResponseAdapter {
  object Data : Adapter<DeleteSavedThreadQueryMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "deleteSavedThreadQuery"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSavedThreadQueryMutation.Data {
      var _deleteSavedThreadQuery: DeleteSavedThreadQueryMutation.DeleteSavedThreadQuery? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any result other than 0 ends reading at once. A missing deleteSavedThreadQuery makes
          // the !! throw a NullPointerException.
          0 -> _deleteSavedThreadQuery = DeleteSavedThreadQuery.obj().fromJson(reader, customScalarAdapters)
          else -> return DeleteSavedThreadQueryMutation.Data(_deleteSavedThreadQuery!!)
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSavedThreadQueryMutation.Data) {
      writer.name("deleteSavedThreadQuery")
      DeleteSavedThreadQuery.obj().toJson(writer, customScalarAdapters, value.deleteSavedThreadQuery)
    }
  }

  object DeleteSavedThreadQuery : Adapter<DeleteSavedThreadQueryMutation.DeleteSavedThreadQuery> {
    /**
     * Here success is index 2, not 0 or 1 as in the other deletion adapters. The branches in
     * fromJson match this exact order, so the list and the when must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "errorCode", 
      "errorMessage", 
      "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSavedThreadQueryMutation.DeleteSavedThreadQuery {
      // errorCode is held as a plain nullable String, not an enum type.
      var _errorCode: String? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      // Names may arrive in any order, and a repeated name keeps its last value. Any result
      // outside 0..2 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only success is required, so its !! throws when the field is absent. errorCode and
      // errorMessage stay null when they are missing.
      return DeleteSavedThreadQueryMutation.DeleteSavedThreadQuery(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    /**
     * Every field is written even when null, in the same order as RESPONSE_NAMES, so the output
     * always carries all three names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSavedThreadQueryMutation.DeleteSavedThreadQuery) {
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
