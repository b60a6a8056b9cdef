/*
 * Converts the JSON response of the saved message deletion mutation into
 * DeleteSavedMessageMutation.Data and back. Data reads the deleteSavedMessage field and delegates
 * its object to DeleteSavedMessage through obj(), which opens and closes the nested JSON object.
 * DeleteSavedMessage gathers success, errorCode and errorMessage in whatever order they arrive,
 * then builds the result. errorCode goes through a separate enum adapter rather than a plain
 * string.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteSavedMessageMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteSavedMessageErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.DeleteSavedMessageErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteSavedMessageMutation_ResponseAdapter {
  object Data : Adapter<DeleteSavedMessageMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "deleteSavedMessage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSavedMessageMutation.Data {
      var _deleteSavedMessage: DeleteSavedMessageMutation.DeleteSavedMessage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any result other than 0 returns immediately. If the field never appeared, the !!
          // throws a NullPointerException.
          0 -> _deleteSavedMessage = DeleteSavedMessage.obj().fromJson(reader, customScalarAdapters)
          else -> return DeleteSavedMessageMutation.Data(_deleteSavedMessage!!)
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSavedMessageMutation.Data) {
      writer.name("deleteSavedMessage")
      DeleteSavedMessage.obj().toJson(writer, customScalarAdapters, value.deleteSavedMessage)
    }
  }

  object DeleteSavedMessage : Adapter<DeleteSavedMessageMutation.DeleteSavedMessage> {
    /**
     * The when branches follow this order: success is 0, errorCode 1 and errorMessage 2. Moving a
     * name here without renumbering its branch would mix up the fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "success", 
      "errorCode", 
      "errorMessage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSavedMessageMutation.DeleteSavedMessage {
      var _success: Boolean? = null
      var _errorCode: DeleteSavedMessageErrorCode? = null
      var _errorMessage: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The nullable wrapper turns a JSON null errorCode into null, so the code adapter sees
          // only non-null values.
          1 -> _errorCode = DeleteSavedMessageErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without success throws here. errorCode and errorMessage stay null when absent.
      return DeleteSavedMessageMutation.DeleteSavedMessage(
        success = _success!!,
        errorCode = _errorCode,
        errorMessage = _errorMessage
      )
    }

    /**
     * All three fields are written in list order, with null errorCode and errorMessage written
     * through their nullable adapters.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSavedMessageMutation.DeleteSavedMessage) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("errorCode")
      DeleteSavedMessageErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }
  }
}
