/*
 * Converts the JSON response of AcceptInterimCallMutation to and from its Kotlin data classes.
 * Data's adapter handles the top-level acceptInterimCall field and passes the nested object to
 * AcceptInterimCall's adapter, which reads the error code, the error message and the success flag.
 * Both readers first loop over field names and only then build the class, so a missing required
 * field fails after the object has been read.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.AcceptInterimCallMutation
import com.zalrelin.messenger.domain.apollo.type.AcceptInterimCallErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.AcceptInterimCallErrorCode_ResponseAdapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AcceptInterimCallMutation_ResponseAdapter {
  object Data : Adapter<AcceptInterimCallMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("acceptInterimCall")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInterimCallMutation.Data {
      var _acceptInterimCall: AcceptInterimCallMutation.AcceptInterimCall? = null
      // Each listed name selects its branch, and any other result from selectName ends the loop,
      // so fields are matched in whatever order the JSON gives them.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _acceptInterimCall = AcceptInterimCall.obj(false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // acceptInterimCall is required: if the response never contained it, the variable stays null
      // and !! throws NullPointerException.
      return AcceptInterimCallMutation.Data(
        acceptInterimCall = _acceptInterimCall!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcceptInterimCallMutation.Data,
    ) {
      // Only the field name and its value are written here; the surrounding object is opened and
      // closed by the obj wrapper around this adapter.
      writer.name("acceptInterimCall")
      AcceptInterimCall.obj(false).toJson(writer, customScalarAdapters, value.acceptInterimCall)
    }
  }

  object AcceptInterimCall : Adapter<AcceptInterimCallMutation.AcceptInterimCall> {
    val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success")

    override
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInterimCallMutation.AcceptInterimCall {
      var _errorCode: AcceptInterimCallErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorCode = AcceptInterimCallErrorCode_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // errorCode and errorMessage stay null both when they are absent and when the JSON holds
      // null, so those two cases look the same. success must be present: {"success":true} on its
      // own yields a result whose error fields are both null.
      return AcceptInterimCallMutation.AcceptInterimCall(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    override
    fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AcceptInterimCallMutation.AcceptInterimCall,
    ) {
      writer.name("errorCode")
      AcceptInterimCallErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
