/*
 * Converts the updateEntityProfile mutation response between JSON and Kotlin objects. Data reads
 * or writes the single top-level key and passes its value to UpdateEntityProfile, which obj()
 * wraps so that adapter runs inside its own JSON object. Both fromJson methods accept keys in any
 * order through selectName, while both toJson methods write keys in a fixed order. Only success
 * and the top-level key are required; the error code and message may be absent or null.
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
import com.zalrelin.messenger.domain.apollo.UpdateEntityProfileMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityProfileErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateEntityProfileErrorCode_ResponseAdapter

object UpdateEntityProfileMutation_ResponseAdapter {
  object Data : Adapter<UpdateEntityProfileMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateEntityProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateEntityProfileMutation.Data {
      // Stays null until the key is read, so a response without it makes the !! at the return
      // throw a NullPointerException instead of building Data.
      var _updateEntityProfile: UpdateEntityProfileMutation.UpdateEntityProfile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateEntityProfile = UpdateEntityProfile.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateEntityProfileMutation.Data(
        updateEntityProfile = _updateEntityProfile!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateEntityProfileMutation.Data,
    ) {
      writer.name("updateEntityProfile")
      UpdateEntityProfile.obj().toJson(writer, customScalarAdapters, value.updateEntityProfile)
    }
  }

  object UpdateEntityProfile : Adapter<UpdateEntityProfileMutation.UpdateEntityProfile> {
    /**
     * Each name's position is its branch number in fromJson, so reordering this list means
     * renumbering the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateEntityProfileMutation.UpdateEntityProfile {
      var _errorCode: UpdateEntityProfileErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorCode = UpdateEntityProfileErrorCode_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the two fields above, success is read through a non-nullable adapter.
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"success": false, "errorMessage": "x"} yields errorCode null, errorMessage
      // "x" and success false, while an object without a success key throws at the !!.
      return UpdateEntityProfileMutation.UpdateEntityProfile(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateEntityProfileMutation.UpdateEntityProfile,
    ) {
      writer.name("errorCode")
      UpdateEntityProfileErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.errorCode)

      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)

      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
