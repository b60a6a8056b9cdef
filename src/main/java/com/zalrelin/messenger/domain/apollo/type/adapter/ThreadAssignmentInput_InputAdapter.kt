package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.d_2
import com.zalrelin.messenger.domain.apollo.type.ThreadAssignmentInput
import y8.f_2
import y8.g_2

/**
 * Writes a thread assignment request; the two entity IDs are optional, the thread ID is required.
 */
internal object ThreadAssignmentInput_InputAdapter : Adapter<ThreadAssignmentInput> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ThreadAssignmentInput {
    // Input types only go outward, so reading one is a usage error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: ThreadAssignmentInput,
  ) {
    // An absent Optional leaves the key out entirely, which differs from sending an explicit null.
    if (value.assignToEntityID is Optional.Present) {
      writer.B("assignToEntityID")
      d_2.e(d_2.i).toJson(writer, customScalarAdapters, value.assignToEntityID)
    }

    if (value.expectedAssignedEntityID is Optional.Present) {
      writer.B("expectedAssignedEntityID")
      d_2.e(d_2.i).toJson(writer, customScalarAdapters, value.expectedAssignedEntityID)
    }

    // threadID is written unconditionally, so it must always be set.
    writer.B("threadID")
    d_2.a.toJson(writer, customScalarAdapters, value.threadID)
  }
}
