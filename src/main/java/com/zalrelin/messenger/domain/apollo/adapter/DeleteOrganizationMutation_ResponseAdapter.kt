/*
 * Converts the JSON response of the organization deletion mutation into
 * DeleteOrganizationMutation.Data and back. Data handles the single deleteOrganization field and
 * passes the nested object to DeleteOrganization through obj(), which opens and closes that JSON
 * object around the nested adapter. DeleteOrganization collects its four fields into local
 * variables in whatever order they arrive, then builds the result once reading stops. toJson
 * follows the same path in reverse.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteOrganizationMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteOrganizationMutation_ResponseAdapter {
  object Data : Adapter<DeleteOrganizationMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "deleteOrganization"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteOrganizationMutation.Data {
      var _deleteOrganization: DeleteOrganizationMutation.DeleteOrganization? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any result other than 0 ends reading and builds Data at once. If deleteOrganization
          // never appeared, the !! throws a NullPointerException instead of returning an empty
          // Data.
          0 -> _deleteOrganization = DeleteOrganization.obj().fromJson(reader, customScalarAdapters)
          else -> return DeleteOrganizationMutation.Data(_deleteOrganization!!)
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteOrganizationMutation.Data) {
      writer.name("deleteOrganization")
      DeleteOrganization.obj().toJson(writer, customScalarAdapters, value.deleteOrganization)
    }
  }

  object DeleteOrganization : Adapter<DeleteOrganizationMutation.DeleteOrganization> {
    /**
     * The when branches in fromJson depend on this order: errorMessage is 0, success 1,
     * cancellationToken 2 and scheduledFor 3. Reordering the list without renumbering the branches
     * would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "errorMessage", 
      "success", 
      "cancellationToken", 
      "scheduledFor"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteOrganizationMutation.DeleteOrganization {
      var _errorMessage: String? = null
      var _success: Boolean? = null
      var _cancellationToken: String? = null
      var _scheduledFor: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _cancellationToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable wrapper turns a JSON null into a Kotlin null instead of passing it to
          // DoubleAdapter.
          3 -> _scheduledFor = DoubleAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only success is required here: a response without it throws a NullPointerException, while
      // the other three fields stay null when absent.
      return DeleteOrganizationMutation.DeleteOrganization(
        errorMessage = _errorMessage,
        success = _success!!,
        cancellationToken = _cancellationToken,
        scheduledFor = _scheduledFor
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteOrganizationMutation.DeleteOrganization) {
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("cancellationToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cancellationToken)
      writer.name("scheduledFor")
      DoubleAdapter.nullable().toJson(writer, customScalarAdapters, value.scheduledFor)
    }
  }
}
