/*
 * Writes an ArchiveThreadsInput as GraphQL variable JSON; fromJson always throws because the type
 * is never read back. archive and organizationID are always written, while threadWatermarks and
 * unassign are written only when their Optional is Present.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.ArchiveThreadsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArchiveThreadsInput_InputAdapter : Adapter<ArchiveThreadsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveThreadsInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArchiveThreadsInput,
  ) {
    writer.name("archive")
    BooleanAdapter.toJson(writer, customScalarAdapters, `value`.archive)

    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.organizationID)

    // The key is emitted inside the check so that an Absent field leaves no dangling name. Absent
    // omits the key entirely, while Present(null) writes "threadWatermarks": null through
    // nullable().
    if (`value`.threadWatermarks is Optional.Present) {
      writer.name("threadWatermarks")
      ThreadWatermark_InputAdapter.obj().list().nullable().optional().toJson(writer, customScalarAdapters, `value`.threadWatermarks)
    }

    if (`value`.unassign is Optional.Present) {
      writer.name("unassign")
      // Example: Present(true) writes "unassign": true, and Present(null) writes "unassign": null.
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, `value`.unassign)
    }
  }
}
