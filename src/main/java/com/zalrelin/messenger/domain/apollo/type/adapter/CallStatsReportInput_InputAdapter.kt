/*
 * Writes a CallStatsReportInput as JSON object members: one required string and four optional
 * lists of track statistics. Reading always throws. All four lists go through the same chain of
 * wrappers, so their blocks differ only in key and element adapter.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.zalrelin.messenger.domain.apollo.type.CallStatsReportInput

object CallStatsReportInput_InputAdapter : Adapter<CallStatsReportInput> {

  /**
   * Reading is unsupported and always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallStatsReportInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CallStatsReportInput) {
    // Read the wrapper chain inside out: each element is an object or null, the list itself may be
    // null, and the whole field may be Absent. Absent omits the key, and Present(null) writes
    // null. For example, Present(listOf(null, s)) writes [null, {...}].
    if (value.localAudioTrackStats is Optional.Present) {
      writer.name("localAudioTrackStats")
      LocalAudioTrackStatsInput_InputAdapter.obj().nullable().list().nullable().optional().toJson(writer,
          customScalarAdapters, value.localAudioTrackStats)
    }
    if (value.localVideoTrackStats is Optional.Present) {
      writer.name("localVideoTrackStats")
      LocalVideoTrackStatsInput_InputAdapter.obj().nullable().list().nullable().optional().toJson(writer,
          customScalarAdapters, value.localVideoTrackStats)
    }
    // peerConnectionID is the only key written on every call, and it sits between the optional
    // keys in statement order.
    writer.name("peerConnectionID")
    StringAdapter.toJson(writer, customScalarAdapters, value.peerConnectionID)
    // The remote lists follow the same Absent and null rules as the local lists above.
    if (value.remoteAudioTrackStats is Optional.Present) {
      writer.name("remoteAudioTrackStats")
      RemoteAudioTrackStatsInput_InputAdapter.obj().nullable().list().nullable().optional().toJson(writer,
          customScalarAdapters, value.remoteAudioTrackStats)
    }
    if (value.remoteVideoTrackStats is Optional.Present) {
      writer.name("remoteVideoTrackStats")
      RemoteVideoTrackStatsInput_InputAdapter.obj().nullable().list().nullable().optional().toJson(writer,
          customScalarAdapters, value.remoteVideoTrackStats)
    }
  }
}
