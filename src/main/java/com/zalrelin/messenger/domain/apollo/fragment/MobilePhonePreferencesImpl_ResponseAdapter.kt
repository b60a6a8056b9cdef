/*
 * Converts a MobilePhonePreferences GraphQL fragment between its JSON form and its Kotlin object,
 * in both directions, through Apollo's Adapter interface. The outer adapter reads each key by
 * matching it against RESPONSE_NAMES. It hands scalars to Apollo's built-in adapters, CallRoute
 * and SoftphoneCallerID to their own response adapters, and the nested device to SoftphoneDevice
 * wrapped in obj().nullable(). Writing emits the same keys in the same fixed order. Neither
 * fromJson nor toJson opens or closes the enclosing object, so the caller must position the reader
 * or writer inside it.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerID
import com.zalrelin.messenger.domain.apollo.type.adapter.CallRoute_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.SoftphoneCallerID_ResponseAdapter

/**
 * @see [com.zalrelin.messenger.domain.apollo.fragment.MobilePhonePreferences]
 */
public object MobilePhonePreferencesImpl_ResponseAdapter {
  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.MobilePhonePreferences]
   */
  public object MobilePhonePreferences :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.MobilePhonePreferences> {
    /**
     * selectName returns a key's position in this list, so each entry's index must match its
     * branch in fromJson; reordering entries without renumbering the branches would put values
     * into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "callAvailability",
      "callRouteMobile",
      "mobilePhoneNumber",
      "softphoneCallScreening",
      "softphoneCallerID",
      "softphoneDevice",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.MobilePhonePreferences {
      var _callAvailability: Boolean? = null
      var _callRouteMobile: CallRoute? = null
      var _mobilePhoneNumber: String? = null
      var _softphoneCallScreening: Boolean? = null
      var _softphoneCallerID: SoftphoneCallerID? = null
      var _softphoneDevice: com.zalrelin.messenger.domain.apollo.fragment.MobilePhonePreferences.SoftphoneDevice? = null
      // Keys may arrive in any order, and a repeated key overwrites the value read before it; the
      // else branch ends the loop once selectName gives an index outside 0..5.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _callAvailability = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _callRouteMobile = CallRoute_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _mobilePhoneNumber = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _softphoneCallScreening = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _softphoneCallerID = SoftphoneCallerID_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj() makes the nested adapter consume the device object's own braces around
          // SoftphoneDevice.fromJson, and nullable() turns a JSON null into a Kotlin null.
          5 -> _softphoneDevice = SoftphoneDevice.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! means a response missing any of these five keys throws a NullPointerException here;
      // only softphoneDevice may stay null, whether its key is absent or explicitly null.
      return com.zalrelin.messenger.domain.apollo.fragment.MobilePhonePreferences(
        callAvailability = _callAvailability!!,
        callRouteMobile = _callRouteMobile!!,
        mobilePhoneNumber = _mobilePhoneNumber!!,
        softphoneCallScreening = _softphoneCallScreening!!,
        softphoneCallerID = _softphoneCallerID!!,
        softphoneDevice = _softphoneDevice
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.MobilePhonePreferences
    ) {
      // Only names and values are written; opening and closing the object is left to the caller,
      // mirroring fromJson.
      writer.name("callAvailability")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.callAvailability)
      writer.name("callRouteMobile")
      CallRoute_ResponseAdapter.toJson(writer, customScalarAdapters, value.callRouteMobile)
      writer.name("mobilePhoneNumber")
      StringAdapter.toJson(writer, customScalarAdapters, value.mobilePhoneNumber)
      writer.name("softphoneCallScreening")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.softphoneCallScreening)
      writer.name("softphoneCallerID")
      SoftphoneCallerID_ResponseAdapter.toJson(writer, customScalarAdapters, value.softphoneCallerID)
      writer.name("softphoneDevice")
      // A null softphoneDevice is written as an explicit JSON null, so the key is never omitted.
      SoftphoneDevice.obj().nullable().toJson(writer, customScalarAdapters, value.softphoneDevice)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.MobilePhonePreferences.SoftphoneDevice]
   */
  public object SoftphoneDevice :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.MobilePhonePreferences.SoftphoneDevice> {
    /**
     * Indices 0, 1 and 2 correspond to the three branches in fromJson below, so order matters here
     * too.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "deviceID",
      "lastSeenTimestamp",
      "name",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.MobilePhonePreferences.SoftphoneDevice {
      var _deviceID: String? = null
      var _lastSeenTimestamp: Double? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deviceID = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastSeenTimestamp = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, so a device object missing deviceID, lastSeenTimestamp or
      // name fails at the !! instead of producing a partial device.
      return com.zalrelin.messenger.domain.apollo.fragment.MobilePhonePreferences.SoftphoneDevice(
        deviceID = _deviceID!!,
        lastSeenTimestamp = _lastSeenTimestamp!!,
        name = _name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.MobilePhonePreferences.SoftphoneDevice
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, and every field is always written
      // because none is nullable.
      writer.name("deviceID")
      StringAdapter.toJson(writer, customScalarAdapters, value.deviceID)
      writer.name("lastSeenTimestamp")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.lastSeenTimestamp)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
