/*
 * Converts the deleteAccount mutation's response between JSON and DeleteAccountMutation model
 * objects in both directions. Data reads the top-level field and passes the nested object to
 * DeleteAccount through obj(), which opens and closes that JSON object around the call. Both
 * readers accept fields in any order and throw NullPointerException when a required field never
 * arrives. The writers emit every field in one fixed order, including null values.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteAccountMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteAccountMutation_ResponseAdapter {
  object Data : Adapter<DeleteAccountMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteAccount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAccountMutation.Data {
      var _deleteAccount: DeleteAccountMutation.DeleteAccount? = null
      while(true) {
        // Index 0 means deleteAccount, and any other result from selectName ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteAccount = DeleteAccount.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteAccountMutation.Data(
        deleteAccount = _deleteAccount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteAccountMutation.Data
    ) {
      writer.name("deleteAccount")
      DeleteAccount.obj().toJson(writer, customScalarAdapters, value.deleteAccount)
    }
  }

  object DeleteAccount : Adapter<DeleteAccountMutation.DeleteAccount> {
    /**
     * Each name's position is the index matched by the when branches in fromJson, so reordering
     * this list without renumbering those branches would assign values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("errorMessage", "success", "cancellationToken",
        "scheduledFor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAccountMutation.DeleteAccount {
      var _errorMessage: String? = null
      var _success: Boolean? = null
      var _cancellationToken: String? = null
      var _scheduledFor: Double? = null
      while(true) {
        // Example: {"success":true,"scheduledFor":null} selects 1 and then 3, which gives success
        // true and leaves the other three fields null; a field that appears twice keeps its last
        // value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _cancellationToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _scheduledFor = DoubleAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // success is the only required field, so if it is absent, !! throws NullPointerException.
      return DeleteAccountMutation.DeleteAccount(
        errorMessage = _errorMessage,
        success = _success!!,
        cancellationToken = _cancellationToken,
        scheduledFor = _scheduledFor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteAccountMutation.DeleteAccount
    ) {
      // All four names are written even when their values are null.
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)

      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)

      writer.name("cancellationToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cancellationToken)

      writer.name("scheduledFor")
      DoubleAdapter.nullable().toJson(writer, customScalarAdapters,
          value.scheduledFor)
    }
  }
}
