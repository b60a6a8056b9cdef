/*
 * Converts the JSON response of DeleteScheduledMessageMutation to its Data object and back. Data
 * reads the single "deleteScheduledMessage" field and hands that nested object to the
 * DeleteScheduledMessage adapter, which fills errorCode, errorMessage and success. Both readers
 * match keys by their index in RESPONSE_NAMES and keep each value in a local var. They build the
 * result only after the loop ends, and toJson writes the same keys in a fixed order.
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
import com.zalrelin.messenger.domain.apollo.DeleteScheduledMessageMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteScheduledMessageErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.DeleteScheduledMessageErrorCode_ResponseAdapter

object DeleteScheduledMessageMutation_ResponseAdapter {
  object Data : Adapter<DeleteScheduledMessageMutation.Data> {
    /**
     * selectName returns a position in this list, and the when branches below are keyed to those
     * positions, so reordering the list changes which field a key fills.
     */
    val RESPONSE_NAMES: List<String> = listOf("deleteScheduledMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteScheduledMessageMutation.Data {
      // This stays null until the key is read, so a response without "deleteScheduledMessage"
      // makes the !! below throw NullPointerException instead of building a partial Data.
      var _deleteScheduledMessage: DeleteScheduledMessageMutation.DeleteScheduledMessage? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so the field's JSON object is opened and closed around
          // the call, leaving the reader at Data's next key.
          0 -> _deleteScheduledMessage =
              DeleteScheduledMessage.obj().fromJson(reader,
                  customScalarAdapters)
          else -> break@loop
        }
      }
      return DeleteScheduledMessageMutation.Data(
        deleteScheduledMessage = _deleteScheduledMessage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteScheduledMessageMutation.Data,
    ) {
      writer.name("deleteScheduledMessage")
      DeleteScheduledMessage.obj().toJson(writer, customScalarAdapters,
          value.deleteScheduledMessage)
    }
  }

  object DeleteScheduledMessage : Adapter<DeleteScheduledMessageMutation.DeleteScheduledMessage> {
    val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteScheduledMessageMutation.DeleteScheduledMessage {
      var _errorCode: DeleteScheduledMessageErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      // Keys may arrive in any order. For example,
      // {"success":false,"errorCode":null,"errorMessage":"x"} selects 2, 0 and then 1, and yields
      // errorCode null, message "x" and success false; a repeated key overwrites the earlier
      // value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorCode =
              DeleteScheduledMessageErrorCode_ResponseAdapter.nullable().fromJson(reader,
                  customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // errorCode and errorMessage may stay null, but success is required, so a missing "success"
      // throws NullPointerException here.
      return DeleteScheduledMessageMutation.DeleteScheduledMessage(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteScheduledMessageMutation.DeleteScheduledMessage,
    ) {
      writer.name("errorCode")
      DeleteScheduledMessageErrorCode_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
