/*
 * Writes a RemoteVideoTrackStatsInput, a set of video track statistics, as the fields of a JSON
 * object for a GraphQL request. Seven fields are optional and are written only when
 * Optional.Present. Of these, dimensions is a nested input object serialized through
 * DimensionsInput_InputAdapter. timestamp and trackSID are required and always written last. No
 * braces are emitted, so callers wrap this adapter with obj().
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
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.RemoteVideoTrackStatsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RemoteVideoTrackStatsInput_InputAdapter : Adapter<RemoteVideoTrackStatsInput> {
    /**
     * Always throws, because this type is used only as request input.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoteVideoTrackStatsInput,
    ) {
        if (value.bytesReceived is Optional.Present) {
            writer.name("bytesReceived")
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.bytesReceived)
        }
        if (value.codec is Optional.Present) {
            writer.name("codec")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.codec)
        }
        // dimensions is a nested object. The adapter chain is built inside out: obj() adds braces
        // around DimensionsInput's fields, nullable() permits an explicit null, and present()
        // unwraps the Optional. So Present(null) writes null, and Present(d) writes a nested
        // object.
        if (value.dimensions is Optional.Present) {
            writer.name("dimensions")
            DimensionsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.dimensions)
        }
        if (value.frameRate is Optional.Present) {
            writer.name("frameRate")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.frameRate)
        }
        if (value.packetsLost is Optional.Present) {
            writer.name("packetsLost")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.packetsLost)
        }
        if (value.packetsReceived is Optional.Present) {
            writer.name("packetsReceived")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.packetsReceived)
        }
        if (value.ssrc is Optional.Present) {
            writer.name("ssrc")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ssrc)
        }
        // timestamp and trackSID have no Optional wrapper, so they are written on every call, even
        // when all the optional stats are absent.
        writer.name("timestamp")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.timestamp)
        writer.name("trackSID")
        StringAdapter.toJson(writer, customScalarAdapters, value.trackSID)
    }
}
