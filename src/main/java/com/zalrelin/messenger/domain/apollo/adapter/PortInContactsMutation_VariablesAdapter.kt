/*
 * Serializes the variables of the port-in-contacts mutation. toJson writes a single "input" entry
 * whose object is produced by PortInContactsInput_InputAdapter. Variables are only ever written,
 * so fromJson always throws IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.PortInContactsMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.PortInContactsInput_InputAdapter

object PortInContactsMutation_VariablesAdapter : com.apollographql.apollo3.api.Adapter<PortInContactsMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PortInContactsMutation {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PortInContactsMutation
    ) {
      writer.name("input")
      // obj() wraps the input adapter so that its fields are enclosed in their own JSON object
      // under "input".
      PortInContactsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
