/*
 * Maps the updatePatientEntityInfo mutation response to and from JSON. The Data adapter handles
 * the one top-level key and passes its value to the UpdatePatientEntityInfo adapter, which obj()
 * wraps in its own JSON object on both read and write. The nested result carries only an optional
 * errorMessage and a required success flag, with no error code.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdatePatientEntityInfoMutation

object UpdatePatientEntityInfoMutation_ResponseAdapter {
  object Data : Adapter<UpdatePatientEntityInfoMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updatePatientEntityInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePatientEntityInfoMutation.Data {
      // Null until the response key is read; the !! at the return turns a missing key into a
      // NullPointerException.
      var _updatePatientEntityInfo: UpdatePatientEntityInfoMutation.UpdatePatientEntityInfo? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updatePatientEntityInfo =
              UpdatePatientEntityInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdatePatientEntityInfoMutation.Data(
        updatePatientEntityInfo = _updatePatientEntityInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdatePatientEntityInfoMutation.Data,
    ) {
      writer.name("updatePatientEntityInfo")
      UpdatePatientEntityInfo.obj().toJson(writer, customScalarAdapters,
          value.updatePatientEntityInfo)
    }
  }

  object UpdatePatientEntityInfo : Adapter<UpdatePatientEntityInfoMutation.UpdatePatientEntityInfo>
      {
    /**
     * Index 0 is errorMessage and index 1 is success, and the when branches in fromJson depend on
     * this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePatientEntityInfoMutation.UpdatePatientEntityInfo {
      var _errorMessage: String? = null
      var _success: Boolean? = null
      // Keys may arrive in any order, and the loop ends once selectName returns a value that
      // matches no branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"success": true} gives errorMessage null and success true, while an object
      // holding only errorMessage throws at _success!!.
      return UpdatePatientEntityInfoMutation.UpdatePatientEntityInfo(
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdatePatientEntityInfoMutation.UpdatePatientEntityInfo,
    ) {
      // Keys are written in a fixed order, errorMessage first, whatever order they were read in.
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)

      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
