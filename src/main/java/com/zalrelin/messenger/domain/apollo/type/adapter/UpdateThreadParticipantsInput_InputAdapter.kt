package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadParticipantsInput
import y8.f_2
import y8.g_2

/**
 * Writes the participant change set for one thread. An empty call still sends threadID alone.
 */
@Suppress("DEPRECATION")
public object UpdateThreadParticipantsInput_InputAdapter : Adapter<UpdateThreadParticipantsInput> {
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): UpdateThreadParticipantsInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateThreadParticipantsInput,
  ) {
    // Add and remove lists are emitted only when Present, so leaving one Absent leaves that side
    // untouched rather than clearing it.
    if (value.addParticipants is Optional.Present) {
      writer.B("addParticipants")
      Adapters.e(Adapters.b(Adapters.a(Adapters.a))).toJson(writer, customScalarAdapters, value.addParticipants)
    }

    if (value.removeParticipants is Optional.Present) {
      writer.B("removeParticipants")
      Adapters.e(Adapters.b(Adapters.a(Adapters.a))).toJson(writer, customScalarAdapters, value.removeParticipants)
    }

    // Required key, written unconditionally after the optional lists.
    writer.B("threadID")
    Adapters.a.toJson(writer, customScalarAdapters, value.threadID)
  }
}
