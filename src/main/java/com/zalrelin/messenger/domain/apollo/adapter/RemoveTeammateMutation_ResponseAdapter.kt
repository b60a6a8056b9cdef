/*
 * Converts the remove-teammate mutation's JSON response between its wire form and Kotlin objects.
 * Data reads the top-level "removeTeammate" key and delegates the nested object to RemoveTeammate.
 * RemoveTeammate fills errorCode, errorMessage and success into nullable locals until selectName
 * returns an index with no branch. Only success is required when the result is built, and toJson
 * writes the same three fields back in a fixed order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.RemoveTeammateMutation

object RemoveTeammateMutation_ResponseAdapter {
  public object Data : Adapter<RemoveTeammateMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("removeTeammate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveTeammateMutation.Data {
      var _removeTeammate: RemoveTeammateMutation.RemoveTeammate? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes RemoveTeammate run inside the nested JSON object that belongs to this key.
          0 -> _removeTeammate = RemoveTeammate.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return RemoveTeammateMutation.Data(
        removeTeammate = _removeTeammate!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: RemoveTeammateMutation.Data) {
      writer.name("removeTeammate")
      RemoveTeammate.obj().toJson(writer, customScalarAdapters,
          value.removeTeammate)
    }
  }

  public object RemoveTeammate : Adapter<RemoveTeammateMutation.RemoveTeammate> {
    /**
     * Index 0 is errorCode, 1 is errorMessage and 2 is success; the when in fromJson relies on
     * this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveTeammateMutation.RemoveTeammate {
      var _errorCode: String? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike in the rate-resource response, errorCode is decoded here as a plain nullable
          // string rather than an enum, so whatever text arrives is kept as it is.
          0 -> _errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing or null errorCode or errorMessage is allowed, but an absent success makes the !!
      // throw NullPointerException.
      return RemoveTeammateMutation.RemoveTeammate(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveTeammateMutation.RemoveTeammate) {
      writer.name("errorCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.success)
    }
  }
}
