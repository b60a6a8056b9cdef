/*
 * Writes a LocalVideoTrackStatsInput as JSON object fields for a request and refuses to read one.
 * Each Optional stat is written only when Present. The two dimension fields delegate to
 * DimensionsInput_InputAdapter, wrapped so that it opens and closes its own nested object.
 * timestamp and trackSID always end the output.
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
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.LocalVideoTrackStatsInput

object LocalVideoTrackStatsInput_InputAdapter : Adapter<LocalVideoTrackStatsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalVideoTrackStatsInput {
    // Inputs are write-only, so reading one back always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalVideoTrackStatsInput) {
    if (value.bytesSent is Optional.Present) {
      writer.name("bytesSent")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.bytesSent)
    }
    if (value.captureDimensions is Optional.Present) {
      writer.name("captureDimensions")
      // The wrapper chain runs outside-in. present() unwraps the Optional, nullable() writes JSON
      // null for a null value, and obj() begins the nested object, lets
      // DimensionsInput_InputAdapter write its fields and then ends it. Without obj(), the nested
      // fields would land directly inside this object with no braces.
      DimensionsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.captureDimensions)
    }
    if (value.captureFrameRate is Optional.Present) {
      writer.name("captureFrameRate")
      // Frame rates and counters are Int, while bytesSent and roundTripTime are Double, so
      // changing a field's type means changing its adapter here as well.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.captureFrameRate)
    }
    if (value.codec is Optional.Present) {
      writer.name("codec")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.codec)
    }
    if (value.dimensions is Optional.Present) {
      writer.name("dimensions")
      // dimensions uses the same chain as captureDimensions, so a Present(null) value writes
      // "dimensions": null.
      DimensionsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.dimensions)
    }
    if (value.frameRate is Optional.Present) {
      writer.name("frameRate")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.frameRate)
    }
    if (value.framesEncoded is Optional.Present) {
      writer.name("framesEncoded")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.framesEncoded)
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
    // Required fields are written after all the optional ones on every call.
    writer.name("timestamp")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.timestamp)
    writer.name("trackSID")
    StringAdapter.toJson(writer, customScalarAdapters, value.trackSID)
  }
}
