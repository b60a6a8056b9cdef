/*
 * Writes a RemoteAudioTrackStatsInput, a set of audio track statistics, as the fields of a JSON
 * object for a GraphQL request. Eight fields are optional: each is emitted only when wrapped in
 * Optional.Present and goes through Apollo's nullable Int, Double or String adapter. So an Absent
 * field leaves no key, while Present(null) sends an explicit null. timestamp and trackSID are
 * required and always come last. No braces are written here, so the caller must wrap this adapter
 * with obj().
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
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.RemoteAudioTrackStatsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RemoteAudioTrackStatsInput_InputAdapter : Adapter<RemoteAudioTrackStatsInput> {
    /**
     * Always throws, because this input type is only sent and never parsed from a response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoteAudioTrackStatsInput,
    ) {
        // Example: audioLevel = Absent writes nothing, Present(42) writes "audioLevel": 42, and
        // Present(null) writes "audioLevel": null. The same pattern repeats for each optional
        // field below.
        if (value.audioLevel is Optional.Present) {
            writer.name("audioLevel")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.audioLevel)
        }
        if (value.bytesReceived is Optional.Present) {
            writer.name("bytesReceived")
            // bytesReceived and mos are Doubles, unlike the Int counters such as packetsLost, so
            // they use NullableDoubleAdapter.
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.bytesReceived)
        }
        if (value.codec is Optional.Present) {
            writer.name("codec")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.codec)
        }
        if (value.jitter is Optional.Present) {
            writer.name("jitter")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.jitter)
        }
        if (value.mos is Optional.Present) {
            writer.name("mos")
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.mos)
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
        // Required fields follow the optional ones. timestamp is a non-null Double and trackSID a
        // non-null String, so both are written on every call.
        writer.name("timestamp")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.timestamp)
        writer.name("trackSID")
        StringAdapter.toJson(writer, customScalarAdapters, value.trackSID)
    }
}
