/*
 * Converts the SaveMessage mutation's response between JSON and the SaveMessageMutation model
 * classes. Data handles the top-level object, whose only key, saveMessage, it passes to the
 * SaveMessage adapter wrapped in obj() and nullable(); SaveMessage then reads or writes the
 * payload's three keys. Parsing collects each key into a local variable as it appears and builds
 * the model only after the key loop ends, so keys may arrive in any order. Writing emits keys in a
 * fixed order: saveMessage, then success, errorCode and errorMessage.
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
import com.zalrelin.messenger.domain.apollo.SaveMessageMutation
import com.zalrelin.messenger.domain.apollo.type.SaveMessageErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.SaveMessageErrorCode_ResponseAdapter

object SaveMessageMutation_ResponseAdapter {
  object Data : Adapter<SaveMessageMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("saveMessage")

    /**
     * The loop stops at the first selectName result other than 0; a missing or null saveMessage
     * leaves _saveMessage null, which Data accepts without error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveMessageMutation.Data {
      var _saveMessage: SaveMessageMutation.SaveMessage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _saveMessage = SaveMessage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveMessageMutation.Data(saveMessage = _saveMessage)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveMessageMutation.Data) {
      writer.name("saveMessage")
      SaveMessage.obj().nullable().toJson(writer, customScalarAdapters, value.saveMessage)
    }
  }

  object SaveMessage : Adapter<SaveMessageMutation.SaveMessage> {
    val RESPONSE_NAMES: List<String> = listOf("success", "errorCode", "errorMessage")

    /**
     * A key seen more than once overwrites its earlier value; errorCode and errorMessage stay null
     * when absent, while success has no default.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveMessageMutation.SaveMessage {
      var _success: Boolean? = null
      var _errorCode: SaveMessageErrorCode? = null
      var _errorMessage: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _errorCode = SaveMessageErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If no success key was read, _success is still null and the !! throws a
      // NullPointerException, so a payload without success fails the whole parse.
      return SaveMessageMutation.SaveMessage(success = _success!!, errorCode = _errorCode, errorMessage = _errorMessage)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveMessageMutation.SaveMessage) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("errorCode")
      SaveMessageErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }
  }
}
