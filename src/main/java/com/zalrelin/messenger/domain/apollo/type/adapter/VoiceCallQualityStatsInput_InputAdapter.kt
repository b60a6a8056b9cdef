/*
 * Serializes a VoiceCallQualityStatsInput report as object fields in alphabetical key order,
 * without the surrounding braces. Scalars go through StringAdapter and DoubleAdapter. Each list is
 * written as an array of objects by the matching input adapter, wrapped with obj() and list().
 * Three lists are optional and use the Optional.Present check, while the other four lists and the
 * scalars are always written. Reading this type throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.VoiceCallQualityStatsInput

object VoiceCallQualityStatsInput_InputAdapter : Adapter<VoiceCallQualityStatsInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallQualityStatsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoiceCallQualityStatsInput) {
    // callSID, currentTime and entityID are required, so they are written unconditionally, and a
    // missing value cannot be expressed here.
    writer.name("callSID")
    StringAdapter.toJson(writer, customScalarAdapters, value.callSID)
    writer.name("currentTime")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.currentTime)
    writer.name("entityID")
    StringAdapter.toJson(writer, customScalarAdapters, value.entityID)
    // Optional fields are only written when present
    if (value.iceCandidatePairStats is Optional.Present) {
      writer.name("iceCandidatePairStats")
      // The adapter chain reads inside out: obj() per element, list() for the array, nullable() so
      // a present null writes a JSON null, and present() to unwrap the Optional. Absent skips the
      // key entirely.
      IceCandidatePairStatsInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.iceCandidatePairStats as Optional.Present)
    }
    if (value.iceCandidateStats is Optional.Present) {
      writer.name("iceCandidateStats")
      IceCandidateStatsInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.iceCandidateStats as Optional.Present)
    }
    if (value.issueStats is Optional.Present) {
      writer.name("issueStats")
      VoiceCallQualityIssueStatInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.issueStats as Optional.Present)
    }
    // The required lists have no nullable() or present() wrapping, so each key is always written,
    // for example with an empty array when no audio track stats were collected.
    writer.name("localAudioTrackStats")
    LocalAudioTrackStatsInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.localAudioTrackStats)
    writer.name("networkStats")
    NetworkStatsInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.networkStats)
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    writer.name("remoteAudioTrackStats")
    RemoteAudioTrackStatsInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.remoteAudioTrackStats)
    writer.name("warningReports")
    VoiceCallQualityWarningInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.warningReports)
  }
}
