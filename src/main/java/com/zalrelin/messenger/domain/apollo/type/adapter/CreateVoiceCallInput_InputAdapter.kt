/*
 * Serializes CreateVoiceCallInput as JSON object members in alphabetical key order.
 * fromEndpointAddressableValue, organizationID and uuid are required and written on every call,
 * and each other field is skipped unless it is Optional.Present. Nested network details go through
 * DataNetworkInfoInput_InputAdapter, CallRouteInput_InputAdapter and WifiInfoInput_InputAdapter,
 * each wrapped by obj() so it gets its own braces. The NetworkType and SignalStrength enums are
 * written through their response adapters. The caller supplies the outer braces, and reading is
 * unsupported.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.CreateVoiceCallInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object CreateVoiceCallInput_InputAdapter : Adapter<CreateVoiceCallInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateVoiceCallInput {
    // Only serialization applies to an input type, so decoding throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateVoiceCallInput,
  ) {
    // Each optional field follows the same pattern: check for Present, write the key, then write
    // the value through a present() adapter. Because the key is written inside the check, an
    // Absent field leaves no key behind.
    if (value.connectParties is Optional.Present) {
      writer.name("connectParties")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.connectParties)
    }
    if (value.data is Optional.Present) {
      writer.name("data")
      // DataNetworkInfoInput's adapter writes members only, so obj() is what opens and closes the
      // nested object around them.
      DataNetworkInfoInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.data)
    }
    if (value.forceCallRoute is Optional.Present) {
      writer.name("forceCallRoute")
      CallRouteInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.forceCallRoute)
    }
    writer.name("fromEndpointAddressableValue")
    StringAdapter.toJson(writer, customScalarAdapters, value.fromEndpointAddressableValue)
    if (value.networkType is Optional.Present) {
      writer.name("networkType")
      NetworkType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.networkType)
    }
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    if (value.originatingPhoneNumber is Optional.Present) {
      writer.name("originatingPhoneNumber")
      // originatingPhoneNumber uses StringAdapter.nullable() rather than NullableStringAdapter,
      // and both write a Present null as JSON null.
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.originatingPhoneNumber)
    }
    if (value.originatingThreadID is Optional.Present) {
      writer.name("originatingThreadID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.originatingThreadID)
    }
    if (value.originatingThreadItemID is Optional.Present) {
      writer.name("originatingThreadItemID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.originatingThreadItemID)
    }
    if (value.signalStrength is Optional.Present) {
      writer.name("signalStrength")
      SignalStrength_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.signalStrength)
    }
    if (value.toEndpointAddressableValues is Optional.Present) {
      writer.name("toEndpointAddressableValues")
      StringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.toEndpointAddressableValues)
    }
    if (value.toPhoneNumbers is Optional.Present) {
      writer.name("toPhoneNumbers")
      // For a Present list of "a" and "b", the output is toPhoneNumbers: ["a","b"], with list()
      // supplying the brackets.
      StringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.toPhoneNumbers)
    }
    writer.name("uuid")
    // uuid is required here, unlike in CreateThreadInput where it is Optional, so it is written
    // even when every optional field is Absent.
    StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
    if (value.wifi is Optional.Present) {
      writer.name("wifi")
      WifiInfoInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.wifi)
    }
  }
}
