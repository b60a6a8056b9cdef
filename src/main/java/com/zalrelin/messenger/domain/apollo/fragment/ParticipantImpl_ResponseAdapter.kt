/*
 * Reads and writes Participant fragment JSON. Apollo's built-in Boolean and String adapters handle
 * active and callSID, and status and type go to the VoiceCallStatus and VoiceCallParticipantType
 * response adapters. fromJson requires all four fields.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.VoiceCallParticipantType
import com.zalrelin.messenger.domain.apollo.type.VoiceCallStatus
import com.zalrelin.messenger.domain.apollo.type.adapter.VoiceCallParticipantType_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.VoiceCallStatus_ResponseAdapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ParticipantImpl_ResponseAdapter {
  object Participant : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Participant> {
    /**
     * selectName returns a position in this list, which the when below maps to a field, so the two
     * must change together.
     */
    val RESPONSE_NAMES = listOf("active", "callSID", "status", "type")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.Participant {
      var active: Boolean? = null
      var callSID: String? = null
      var status: VoiceCallStatus? = null
      var type: VoiceCallParticipantType? = null
      while (true) {
        // Names arrive in any order, and the loop stops when selectName gives no index from
        // RESPONSE_NAMES.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> callSID = StringAdapter.fromJson(reader, customScalarAdapters)
          // Schema-typed values go through their own response adapters, which decide how the JSON
          // value maps to VoiceCallStatus and VoiceCallParticipantType.
          2 -> status = VoiceCallStatus_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> type = VoiceCallParticipantType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // All four fields are non-null, so if any was absent the loop leaves it null and !! throws
      // NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.Participant(
        active = active!!,
        callSID = callSID!!,
        status = status!!,
        type = type!!
      )
    }

    /**
     * Emits the four fields in RESPONSE_NAMES order into an object the caller has opened, using
     * the same adapters as fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.Participant
    ) {
      writer.name("active")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
      writer.name("callSID")
      StringAdapter.toJson(writer, customScalarAdapters, value.callSID)
      writer.name("status")
      VoiceCallStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.status)
      writer.name("type")
      VoiceCallParticipantType_ResponseAdapter.toJson(writer,
          customScalarAdapters, value.type)
    }
  }
}
