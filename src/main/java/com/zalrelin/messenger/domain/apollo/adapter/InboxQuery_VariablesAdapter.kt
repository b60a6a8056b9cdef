/*
 * Writes the inbox query's variables as JSON for the request; fromJson always throws because
 * variables are never read back. id is always written. Each Optional variable is written only when
 * it is Present, so Absent leaves the key out and Present(null) writes an explicit JSON null.
 * includeComposerOverlay may also get a default false value from a context flag.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.InboxQuery

object InboxQuery_VariablesAdapter : Adapter<InboxQuery> {
  /**
   * Reading variables is not supported; any call fails with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InboxQuery
      = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InboxQuery
  ) {
    writer.name("id")
    // id is a plain required String and is written with no presence check.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.before is Optional.Present) {
      writer.name("before")
      // present() unwraps the Present value before writing. Example: before =
      // Optional.Present(null) writes "before": null, while Optional.Absent writes nothing.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.before)
    }

    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.after)
    }

    if (value.first is Optional.Present) {
      writer.name("first")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.first)
    }

    if (value.last is Optional.Present) {
      writer.name("last")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.last)
    }

    if (value.excludes is Optional.Present) {
      writer.name("excludes")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.excludes)
    }

    if (value.includes is Optional.Present) {
      writer.name("includes")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.includes)
    }

    // Absent and the adapter-context flag set: the key is written as false. Absent and the flag
    // not set: the key is left out.
    if (value.includeComposerOverlay is Optional.Present) {
      writer.name("includeComposerOverlay")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.includeComposerOverlay)
    } else if (customScalarAdapters.adapterContext.serializeVariablesWithDefaultBooleanValues) {
      // Absent boolean variable is written with its default value
      writer.name("includeComposerOverlay")
      BooleanAdapter.toJson(writer, customScalarAdapters, false)
    }
  }
}
