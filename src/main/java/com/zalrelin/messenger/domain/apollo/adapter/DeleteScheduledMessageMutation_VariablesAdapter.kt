/*
 * Writes the variables of DeleteScheduledMessageMutation as a single "input" entry, with the body
 * produced by DeleteScheduledMessageInput_InputAdapter. Reading these variables from JSON is
 * rejected with an IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteScheduledMessageMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.DeleteScheduledMessageInput_InputAdapter

object DeleteScheduledMessageMutation_VariablesAdapter : Adapter<DeleteScheduledMessageMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteScheduledMessageMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteScheduledMessageMutation,
  ) {
    // The enclosing variables object must already be open; obj() supplies the braces for the input
    // value that follows the key.
    writer.name("input")
    DeleteScheduledMessageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
