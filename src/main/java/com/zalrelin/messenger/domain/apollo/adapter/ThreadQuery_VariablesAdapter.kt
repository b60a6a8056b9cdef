/*
 * Writes the thread query's variables as JSON fields. Reading them back is not supported. id is
 * always written. Each optional variable is written only when it is Optional.Present, so Absent
 * variables are left out of the output entirely.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.ThreadQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThreadQuery_VariablesAdapter : Adapter<ThreadQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadQuery {
    // This adapter is used only to serialize variables, so any attempt to parse a ThreadQuery
    // through it fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  // Only variables that were explicitly provided are written.
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ThreadQuery
  ) {
    // id is a plain String and has no Optional wrapper, so it is written unconditionally.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // An Optional.Absent before writes neither a name nor a value. A Present(null) writes
    // "before": null, because present() unwraps the Optional and passes the inner value to
    // NullableStringAdapter.
    if (value.before is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("before")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.before)
    }
    if (value.after is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    }
    // first, last, height and width go through NullableIntAdapter, so a Present(null) value is
    // written as JSON null and Present(20) as 20.
    if (value.first is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("first")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
    }
    if (value.last is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("last")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.last)
    }
    // crop uses the nullable Boolean adapter and follows the same rule: Present(true) writes
    // "crop": true and Absent writes nothing.
    if (value.crop is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("crop")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.crop)
    }
    if (value.height is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("height")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.height)
    }
    if (value.width is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("width")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.width)
    }
  }
}
