package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.ArchiveThreadsMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ArchiveThreadsInput_InputAdapter

/**
 * Serializes the mutation's variables only; it is never used to read them back.
 */
object ArchiveThreadsMutation_VariablesAdapter : Adapter<ArchiveThreadsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveThreadsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveThreadsMutation) {
    writer.name("input")
    ArchiveThreadsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    // includeMembers is written only when set, even if set to null, which sends an explicit JSON
    // null.
    if (value.includeMembers is Optional.Present) {
      writer.name("includeMembers")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeMembers)
    } else if (customScalarAdapters.adapterContext.serializeVariablesWithDefaultBooleanValues) {
      // Absent variable: send its default value
      writer.name("includeMembers")
      // False stands for the default used when includeMembers is absent; it is sent only when the
      // context asks for default boolean values.
      BooleanAdapter.toJson(writer, customScalarAdapters, false)
    }
  }
}
