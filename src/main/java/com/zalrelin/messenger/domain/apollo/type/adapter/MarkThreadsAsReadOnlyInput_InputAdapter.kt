/*
 * Writes a MarkThreadsAsReadOnlyInput as JSON object fields for a request and refuses to read one.
 * organizationID, readOnly and threadIDs are always written, and unassign only when Present.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.MarkThreadsAsReadOnlyInput

object MarkThreadsAsReadOnlyInput_InputAdapter : Adapter<MarkThreadsAsReadOnlyInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkThreadsAsReadOnlyInput {
    // This type never appears in responses, so reading it always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkThreadsAsReadOnlyInput) {
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    writer.name("readOnly")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.readOnly)
    writer.name("threadIDs")
    // list() writes threadIDs as a JSON array of strings, and an empty list still writes the name
    // with an empty array.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.threadIDs)
    if (value.unassign is Optional.Present) {
      writer.name("unassign")
      // Present(null) writes unassign as JSON null, unlike Absent, which omits it.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.unassign)
    }
  }
}
