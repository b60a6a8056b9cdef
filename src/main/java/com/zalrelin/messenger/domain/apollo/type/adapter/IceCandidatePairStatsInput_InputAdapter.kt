/*
 * Serializes an IceCandidatePairStatsInput into the fields of a GraphQL input object, for sending
 * only. toJson writes bare name/value pairs in alphabetical key order and never opens or closes an
 * object, so the writer must already be inside one. Required booleans and doubles are always
 * written. Each Optional string is written only when Present, so absent values drop out of the
 * payload, and reading is refused outright.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.IceCandidatePairStatsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IceCandidatePairStatsInput_InputAdapter : Adapter<IceCandidatePairStatsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IceCandidatePairStatsInput {
    // Input objects are only sent and never parsed from a response, so any attempt to read one
    // fails here with IllegalStateException rather than returning a partly built value.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IceCandidatePairStatsInput,
  ) {
    // Required fields go straight through the non-null built-in adapters with no Optional check,
    // so each of these keys appears in every payload. The counters and bitrates here are all
    // written as JSON doubles.
    writer.name("activeCandidatePair")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.activeCandidatePair)
    writer.name("availableIncomingBitrate")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.availableIncomingBitrate)
    writer.name("availableOutgoingBitrate")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.availableOutgoingBitrate)
    writer.name("bytesReceived")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.bytesReceived)
    writer.name("bytesSent")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.bytesSent)
    writer.name("consentRequestsReceived")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.consentRequestsReceived)
    writer.name("consentRequestsSent")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.consentRequestsSent)
    writer.name("consentResponsesReceived")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.consentResponsesReceived)
    writer.name("consentResponsesSent")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.consentResponsesSent)
    writer.name("currentRoundTripTime")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.currentRoundTripTime)
    // Optional fields tell omitted apart from null. Optional.Absent skips both name and value,
    // while Optional.Present(null) reaches the adapter and writes "localCandidateId": null.
    // present() unwraps the Present before the nullable string adapter runs. The name is written
    // inside the branch so an absent value leaves no key without a value.
    if (value.localCandidateId is Optional.Present) {
      writer.name("localCandidateId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.localCandidateId)
    }
    if (value.localCandidateIp is Optional.Present) {
      writer.name("localCandidateIp")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.localCandidateIp)
    }
    writer.name("nominated")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.nominated)
    writer.name("priority")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.priority)
    writer.name("readable")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.readable)
    if (value.relayProtocol is Optional.Present) {
      writer.name("relayProtocol")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.relayProtocol)
    }
    if (value.remoteCandidateId is Optional.Present) {
      writer.name("remoteCandidateId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.remoteCandidateId)
    }
    if (value.remoteCandidateIp is Optional.Present) {
      writer.name("remoteCandidateIp")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.remoteCandidateIp)
    }
    writer.name("requestsReceived")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.requestsReceived)
    writer.name("requestsSent")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.requestsSent)
    writer.name("responsesReceived")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.responsesReceived)
    writer.name("responsesSent")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.responsesSent)
    writer.name("retransmissionsReceived")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.retransmissionsReceived)
    writer.name("retransmissionsSent")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.retransmissionsSent)
    writer.name("state")
    // The state value is handed to the adapter for its own type, which decides its JSON form; this
    // method only supplies the key.
    IceCandidatePairState_ResponseAdapter.toJson(writer, customScalarAdapters, value.state)
    writer.name("totalRoundTripTime")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.totalRoundTripTime)
    // Same Present-only rule as the other optional strings: a null transportId inside Present is
    // sent as an explicit JSON null, which differs from leaving the key out.
    if (value.transportId is Optional.Present) {
      writer.name("transportId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.transportId)
    }
    // writeable is the last key, and closing the surrounding object is left to whoever called
    // toJson.
    writer.name("writeable")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.writeable)
  }
}
