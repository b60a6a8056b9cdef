/*
 * Writes a LocalAudioTrackStatsInput as JSON object fields for a request and refuses to read one.
 * Each of the eight Optional stats is written only when Present and skipped when Absent. timestamp
 * and trackSID are then written on every call, and the output order follows the order of the
 * checks.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.LocalAudioTrackStatsInput

object LocalAudioTrackStatsInput_InputAdapter : Adapter<LocalAudioTrackStatsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalAudioTrackStatsInput {
    // No response ever carries this input type, so deserialization fails at once with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalAudioTrackStatsInput) {
    if (value.audioLevel is Optional.Present) {
      writer.name("audioLevel")
      // present() unwraps the Optional and NullableIntAdapter writes either the number or JSON
      // null, so Present(null) sends an explicit null while Absent sends nothing.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.audioLevel)
    }
    if (value.bytesSent is Optional.Present) {
      writer.name("bytesSent")
      // bytesSent goes through the Double adapter, unlike the Int-typed counters, so fractional
      // values are written without truncation.
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.bytesSent)
    }
    if (value.codec is Optional.Present) {
      writer.name("codec")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.codec)
    }
    if (value.jitter is Optional.Present) {
      writer.name("jitter")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.jitter)
    }
    if (value.packetsLost is Optional.Present) {
      writer.name("packetsLost")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.packetsLost)
    }
    if (value.packetsSent is Optional.Present) {
      writer.name("packetsSent")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.packetsSent)
    }
    if (value.roundTripTime is Optional.Present) {
      writer.name("roundTripTime")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.roundTripTime)
    }
    if (value.ssrc is Optional.Present) {
      writer.name("ssrc")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ssrc)
    }
    // timestamp and trackSID are plain non-null values, so they are written last on every call,
    // whichever stats were present.
    writer.name("timestamp")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.timestamp)
    writer.name("trackSID")
    StringAdapter.toJson(writer, customScalarAdapters, value.trackSID)
  }
}
