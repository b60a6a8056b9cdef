/*
 * Serialises the mutation's variables as a single "input" field, passing the value to
 * ProvisionPracticeLinkInput_InputAdapter wrapped in obj() so it is written as a nested JSON
 * object; reading variables back is not supported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ProvisionPracticeLinkMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ProvisionPracticeLinkInput_InputAdapter

public object ProvisionPracticeLinkMutation_VariablesAdapter :
    Adapter<ProvisionPracticeLinkMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProvisionPracticeLinkMutation {
    // Always throws, because this adapter only writes variables and never parses them.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProvisionPracticeLinkMutation
  ) {
    // Only the field name and its value are written here, so the caller must already have opened
    // the enclosing JSON object.
    writer.name("input")
    ProvisionPracticeLinkInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
