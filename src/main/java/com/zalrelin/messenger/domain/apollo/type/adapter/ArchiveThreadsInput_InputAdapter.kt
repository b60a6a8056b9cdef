package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.ArchiveThreadsInput
import json.JsonReader
import json.JsonWriter

/**
 * archive and organizationID are always written; the other two fields only when set.
 */
object ArchiveThreadsInput_InputAdapter : Adapter<ArchiveThreadsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveThreadsInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArchiveThreadsInput,
  ) {
    writer.name("archive")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, `value`.archive)

    writer.name("organizationID")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, `value`.organizationID)

    // An Absent value leaves the key out entirely, which differs from sending an explicit null;
    // Present(null) still writes the key with null.
    if (`value`.threadWatermarks is Optional.Present) {
      writer.name("threadWatermarks")
      Adapters.optional(Adapters.nullable(Adapters.list(Adapters.obj(ThreadWatermark_InputAdapter)))).toJson(writer, customScalarAdapters, `value`.threadWatermarks)
    }

    if (`value`.unassign is Optional.Present) {
      writer.name("unassign")
      // Only reached when unassign is Present, so Absent never emits the key.
      Adapters.optional(Adapters.l).toJson(writer, customScalarAdapters, `value`.unassign)
    }
  }
}
