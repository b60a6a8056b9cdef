/*
 * Reads and writes the deleteNormeMex mutation response. Data parses the top-level deleteNormeMex
 * field by passing the nested object to DeleteNormeMex through obj(), which opens and closes that
 * JSON object around the call. DeleteNormeMex fills an error code of type
 * DeleteNormeMexGroupErrorCode, decoded by that type's own response adapter, along with an error
 * message and a success flag. Parsing accepts fields in any order, while writing emits them in one
 * fixed order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteNormeMexMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteNormeMexGroupErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.DeleteNormeMexGroupErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Response adapters for the deleteNormeMex mutation, one object per selection level.
 */
object DeleteNormeMexMutation_ResponseAdapter {
  object Data : Adapter<DeleteNormeMexMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteNormeMex")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteNormeMexMutation.Data {
      var _deleteNormeMex: DeleteNormeMexMutation.DeleteNormeMex? = null
      while(true) {
        // Any selectName result other than 0 ends the loop, and without a deleteNormeMex field, !!
        // then throws NullPointerException.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteNormeMex = DeleteNormeMex.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return DeleteNormeMexMutation.Data(
        deleteNormeMex = _deleteNormeMex!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteNormeMexMutation.Data
    ) {
      writer.name("deleteNormeMex")
      DeleteNormeMex.obj().toJson(writer, customScalarAdapters,
          value.deleteNormeMex)
    }
  }

  object DeleteNormeMex : Adapter<DeleteNormeMexMutation.DeleteNormeMex> {
    /**
     * The indexes come from this order: errorCode is 0, errorMessage is 1 and success is 2, so the
     * when branches must stay in step with it.
     */
    val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteNormeMexMutation.DeleteNormeMex {
      var _errorCode: DeleteNormeMexGroupErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      while(true) {
        // Example: {"errorMessage":"x","success":false} selects 1 and then 2, which leaves
        // errorCode null; a repeated field overwrites its earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorCode = DeleteNormeMexGroupErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // success must have been read or !! throws NullPointerException, while the two error fields
      // may be null.
      return DeleteNormeMexMutation.DeleteNormeMex(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteNormeMexMutation.DeleteNormeMex
    ) {
      // nullable() writes JSON null when errorCode is null, so the key is always present in the
      // output.
      writer.name("errorCode")
      DeleteNormeMexGroupErrorCode_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.errorCode)

      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)

      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
