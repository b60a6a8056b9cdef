/*
 * Writes the variables of an EntityQuery, namely the required id and the includeComposerOverlay
 * flag, and refuses to parse variables back. When the flag is Absent it is left out, unless the
 * adapter context sets serializeVariablesWithDefaultBooleanValues, in which case the default false
 * is written.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
)

package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.EntityQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityQuery_VariablesAdapter : Adapter<EntityQuery> {

  @Suppress("UNUSED_PARAMETER")
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): EntityQuery {
      // Parsing variables throws IllegalStateException on every call.
      throw IllegalStateException("Input type used in output position")
    }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EntityQuery
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // There are three outcomes: Present(true) writes true, Present(null) writes null, and Absent
    // writes false only under the context flag and otherwise writes nothing.
    if (value.includeComposerOverlay is Optional.Present) {
      writer.name("includeComposerOverlay")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.includeComposerOverlay)
    } else if (customScalarAdapters.adapterContext.serializeVariablesWithDefaultBooleanValues) {
      // Absent value: write the declared default when the adapter context asks for it
      writer.name("includeComposerOverlay")
      BooleanAdapter.toJson(writer, customScalarAdapters, false)
    }
  }
}
