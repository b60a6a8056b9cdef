/*
 * Converts SoftphonePreferences fragment data to and from Apollo JSON, field by field. Each
 * fromJson reads keys in any order through selectName, keeps each value in a nullable local, and
 * builds the data class once selectName returns no listed index. Each toJson writes every field in
 * one fixed order. The nested device goes through Device.obj().nullable(), which wraps the Device
 * adapter so that it opens and closes the nested object and accepts JSON null. The outer methods
 * neither open nor close the enclosing object, so the caller must first place the reader or writer
 * inside it.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerID
import com.zalrelin.messenger.domain.apollo.type.adapter.SoftphoneCallerID_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SoftphonePreferencesImpl_ResponseAdapter {
  object SoftphonePreferences :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.SoftphonePreferences> {
    /**
     * Order matters: selectName returns the position of the matched name, and the when branches
     * below are keyed to those positions, so reordering this list without the branches sends
     * values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("callerID", "callAvailability", "callScreening", "device")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.SoftphonePreferences {
      var callerID: SoftphoneCallerID? = null
      var callAvailability: Boolean? = null
      var callScreening: Boolean? = null
      var device: com.zalrelin.messenger.domain.apollo.fragment.SoftphonePreferences.Device? = null

      while (true) {
        // A duplicate key overwrites the earlier value, and key order in the JSON is free; for
        // example, keys callScreening then callerID give indices 2 then 0.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> callerID = SoftphoneCallerID_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> callAvailability = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> callScreening = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> device = Device.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // A missing callerID, callAvailability or callScreening leaves its local null, and the !!
      // then throws NullPointerException; only device may stay null.
      return com.zalrelin.messenger.domain.apollo.fragment.SoftphonePreferences(
          callerID = callerID!!,
          callAvailability = callAvailability!!,
          callScreening = callScreening!!,
          device = device
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.zalrelin.messenger.domain.apollo.fragment.SoftphonePreferences) {
      writer.name("callerID")
      SoftphoneCallerID_ResponseAdapter.toJson(writer, customScalarAdapters, value.callerID)

      writer.name("callAvailability")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.callAvailability)

      writer.name("callScreening")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.callScreening)

      writer.name("device")
      // A null device is written as an explicit JSON null rather than left out, so the device key
      // is always present in the output.
      Device.obj().nullable().toJson(writer, customScalarAdapters, value.device)
    }
  }

  object Device :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.SoftphonePreferences.Device> {
    /**
     * Positions 0 to 2 here must stay aligned with the when branches in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf("deviceID", "lastSeenTimestamp", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.SoftphonePreferences.Device {
      var deviceID: String? = null
      var lastSeenTimestamp: Double? = null
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deviceID = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastSeenTimestamp = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the outer adapter, every Device field is required, so an absent deviceID,
      // lastSeenTimestamp or name fails here with NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.SoftphonePreferences.Device(
          deviceID = deviceID!!,
          lastSeenTimestamp = lastSeenTimestamp!!,
          name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.zalrelin.messenger.domain.apollo.fragment.SoftphonePreferences.Device) {
      writer.name("deviceID")
      StringAdapter.toJson(writer, customScalarAdapters, value.deviceID)

      writer.name("lastSeenTimestamp")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.lastSeenTimestamp)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
