/*
 * Converts the JSON response of the port-in contacts request deletion mutation into
 * DeletePortInContactsRequestMutation.Data and back. Data reads one field and hands its object to
 * DeletePortInContactsRequest through obj(), which wraps the nested read and write in the object's
 * braces. The nested adapter keeps errorMessage and success in local variables until no listed
 * name remains, then builds the result.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeletePortInContactsRequestMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeletePortInContactsRequestMutation_ResponseAdapter {
  object Data : Adapter<DeletePortInContactsRequestMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "deletePortInContactsRequest"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePortInContactsRequestMutation.Data {
      var _deletePortInContactsRequest: DeletePortInContactsRequestMutation.DeletePortInContactsRequest? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any result other than 0 returns at once. A missing deletePortInContactsRequest field
          // makes the !! throw a NullPointerException.
          0 -> _deletePortInContactsRequest = DeletePortInContactsRequest.obj().fromJson(reader, customScalarAdapters)
          else -> return DeletePortInContactsRequestMutation.Data(_deletePortInContactsRequest!!)
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeletePortInContactsRequestMutation.Data) {
      writer.name("deletePortInContactsRequest")
      DeletePortInContactsRequest.obj().toJson(writer, customScalarAdapters, value.deletePortInContactsRequest)
    }
  }

  object DeletePortInContactsRequest : Adapter<DeletePortInContactsRequestMutation.DeletePortInContactsRequest> {
    /**
     * Index 0 maps to errorMessage and 1 to success in fromJson, so this order and the when
     * branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "errorMessage", 
      "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePortInContactsRequestMutation.DeletePortInContactsRequest {
      var _errorMessage: String? = null
      var _success: Boolean? = null
      // Names may come in any order. A repeated name overwrites the earlier value, and any result
      // outside 0..1 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // success must have been read, or the !! throws. errorMessage stays null when it is absent.
      return DeletePortInContactsRequestMutation.DeletePortInContactsRequest(
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    /**
     * Both fields are always written, with a null errorMessage going through the nullable string
     * adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeletePortInContactsRequestMutation.DeletePortInContactsRequest) {
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
