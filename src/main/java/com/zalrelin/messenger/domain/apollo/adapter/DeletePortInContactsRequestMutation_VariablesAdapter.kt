/*
 * Writes the variables of the port-in contacts request deletion mutation. Its single input field
 * is sent through the obj()-wrapped input adapter, and any attempt to read variables is refused.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeletePortInContactsRequestMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.DeletePortInContactsRequestInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeletePortInContactsRequestMutation_VariablesAdapter :
    Adapter<DeletePortInContactsRequestMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeletePortInContactsRequestMutation {
    // Every call throws, because this adapter only turns variables into JSON.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeletePortInContactsRequestMutation
  ) {
    // Only a name and its value are written, so the caller must already have opened the
    // surrounding JSON object.
    writer.name("input")
    DeletePortInContactsRequestInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
