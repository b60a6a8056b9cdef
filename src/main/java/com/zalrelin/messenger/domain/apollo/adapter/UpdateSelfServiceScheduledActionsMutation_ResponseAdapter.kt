/*
 * Reads and writes the JSON result of the self-service scheduled actions update mutation. Data
 * reads the single root field updateSelfServiceScheduledActions and delegates its object, through
 * obj(), to UpdateSelfServiceScheduledActions. That adapter reads an optional errorMessage and a
 * required success flag.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateSelfServiceScheduledActionsMutation

object UpdateSelfServiceScheduledActionsMutation_ResponseAdapter {

  object Data : Adapter<UpdateSelfServiceScheduledActionsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateSelfServiceScheduledActions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSelfServiceScheduledActionsMutation.Data {
      var _updateSelfServiceScheduledActions: UpdateSelfServiceScheduledActionsMutation.UpdateSelfServiceScheduledActions? = null
      while (true) {
        // The loop runs until selectName returns something other than 0, that is, until no further
        // updateSelfServiceScheduledActions field is found.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateSelfServiceScheduledActions = UpdateSelfServiceScheduledActions.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing root field leaves the variable null and the !! throws, so a response without it
      // cannot produce Data.
      return UpdateSelfServiceScheduledActionsMutation.Data(
        updateSelfServiceScheduledActions = _updateSelfServiceScheduledActions!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateSelfServiceScheduledActionsMutation.Data) {
      // Emits only the name and value; the enclosing object is opened by the caller.
      writer.name("updateSelfServiceScheduledActions")
      UpdateSelfServiceScheduledActions.obj().toJson(writer, customScalarAdapters, value.updateSelfServiceScheduledActions)
    }
  }

  object UpdateSelfServiceScheduledActions : Adapter<UpdateSelfServiceScheduledActionsMutation.UpdateSelfServiceScheduledActions> {
    val RESPONSE_NAMES: List<String> = listOf("errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSelfServiceScheduledActionsMutation.UpdateSelfServiceScheduledActions {
      var _errorMessage: String? = null
      var _success: Boolean? = null
      // errorMessage may be absent or null and stays null either way, but success must be present
      // or the !! below throws. For example, {"success": true} yields errorMessage = null and
      // success = true.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateSelfServiceScheduledActionsMutation.UpdateSelfServiceScheduledActions(
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    /**
     * Both fields are always written, with errorMessage written as JSON null when it is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateSelfServiceScheduledActionsMutation.UpdateSelfServiceScheduledActions) {
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
