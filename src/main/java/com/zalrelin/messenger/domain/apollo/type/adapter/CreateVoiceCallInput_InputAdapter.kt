package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.CreateVoiceCallInput
import json.JsonReader
import json.JsonWriter

/**
 * Writes a CreateVoiceCallInput. Of its fields, fromEndpointAddressableValue, organizationID and
 * uuid are always emitted. Every other field is emitted only when its Optional is Present.
 */
public object CreateVoiceCallInput_InputAdapter : Adapter<CreateVoiceCallInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateVoiceCallInput {
    // Input types are never decoded from responses, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateVoiceCallInput,
  ) {
    // An Absent Optional leaves the key out. A Present(null) is written as an explicit null value.
    if (value.connectParties is Optional.Present) {
      writer.B("connectParties")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.connectParties)
    }
    if (value.data is Optional.Present) {
      writer.B("data")
      Adapters.e(Adapters.b(Adapters.d(DataNetworkInfoInput_InputAdapter)))
          .toJson(writer, customScalarAdapters, value.data)
    }
    if (value.forceCallRoute is Optional.Present) {
      writer.B("forceCallRoute")
      Adapters.e(Adapters.b(Adapters.d(CallRouteInput_InputAdapter)))
          .toJson(writer, customScalarAdapters, value.forceCallRoute)
    }
    // This is a required field with no Present check, so the key is always written.
    writer.B("fromEndpointAddressableValue")
    Adapters.a.toJson(writer, customScalarAdapters, value.fromEndpointAddressableValue)
    if (value.networkType is Optional.Present) {
      writer.B("networkType")
      Adapters.e(Adapters.b(NetworkType_ResponseAdapter)).toJson(writer, customScalarAdapters,
          value.networkType)
    }
    writer.B("organizationID")
    Adapters.a.toJson(writer, customScalarAdapters, value.organizationID)
    if (value.originatingPhoneNumber is Optional.Present) {
      writer.B("originatingPhoneNumber")
      Adapters.e(Adapters.b(Adapters.a)).toJson(writer, customScalarAdapters, value.originatingPhoneNumber)
    }
    if (value.originatingThreadID is Optional.Present) {
      writer.B("originatingThreadID")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.originatingThreadID)
    }
    if (value.originatingThreadItemID is Optional.Present) {
      writer.B("originatingThreadItemID")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.originatingThreadItemID)
    }
    if (value.signalStrength is Optional.Present) {
      writer.B("signalStrength")
      Adapters.e(Adapters.b(SignalStrength_ResponseAdapter)).toJson(writer, customScalarAdapters,
          value.signalStrength)
    }
    // Both list fields wrap a list adapter in the nullable and optional adapters, so a Present
    // null list is written as null rather than being skipped.
    if (value.toEndpointAddressableValues is Optional.Present) {
      writer.B("toEndpointAddressableValues")
      Adapters.e(Adapters.b(Adapters.a(Adapters.a)))
          .toJson(writer, customScalarAdapters, value.toEndpointAddressableValues)
    }
    if (value.toPhoneNumbers is Optional.Present) {
      writer.B("toPhoneNumbers")
      Adapters.e(Adapters.b(Adapters.a(Adapters.a)))
          .toJson(writer, customScalarAdapters, value.toPhoneNumbers)
    }
    // uuid is required here, whereas in CreateThreadInput the same key is optional.
    writer.B("uuid")
    Adapters.a.toJson(writer, customScalarAdapters, value.uuid)
    if (value.wifi is Optional.Present) {
      writer.B("wifi")
      Adapters.e(Adapters.b(Adapters.d(WifiInfoInput_InputAdapter)))
          .toJson(writer, customScalarAdapters, value.wifi)
    }
  }
}
