package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.d_2
import com.zalrelin.messenger.domain.apollo.type.ThreadPresenceInput
import y8.f_2
import y8.g_2

/**
 * Writes ThreadPresenceInput; status is optional and delegates its enum encoding to
 * PresenceStatus_ResponseAdapter.
 */
internal object ThreadPresenceInput_InputAdapter : Adapter<ThreadPresenceInput> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ThreadPresenceInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: ThreadPresenceInput,
  ) {
    // The status key is emitted only when the Optional is Present; an absent status leaves the key
    // out entirely.
    if (value.status is Optional.Present) {
      writer.B("status")
      d_2.e(d_2.b(PresenceStatus_ResponseAdapter)).toJson(writer, customScalarAdapters, value.status)
    }

    // threadID is required and always written last.
    writer.B("threadID")
    d_2.a.toJson(writer, customScalarAdapters, value.threadID)
  }
}
