/*
 * Writes a MarkThreadsAsReadInput as JSON object fields for a request and refuses to read one.
 * organizationID and seen are always written, while clientMutationId and threadWatermarks are
 * written only when Present. threadWatermarks becomes an array of nested objects built by
 * ThreadWatermark_InputAdapter.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.MarkThreadsAsReadInput

object MarkThreadsAsReadInput_InputAdapter : Adapter<MarkThreadsAsReadInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkThreadsAsReadInput {
    // Input types are write-only here, so reading always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkThreadsAsReadInput) {
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    writer.name("seen")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.seen)
    if (value.threadWatermarks is Optional.Present) {
      writer.name("threadWatermarks")
      // Wrappers apply outside-in. present() unwraps the Optional, nullable() writes null for a
      // null list, list() writes the JSON array, and obj() begins and ends an object around each
      // watermark's fields. Present(emptyList()) writes an empty array.
      ThreadWatermark_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.threadWatermarks)
    }
  }
}
