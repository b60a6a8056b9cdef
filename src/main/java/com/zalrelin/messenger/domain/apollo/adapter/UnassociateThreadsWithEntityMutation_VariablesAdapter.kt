/*
 * Serializes the variables of the thread-unassociation mutation. toJson writes its one "input"
 * variable as a nested object, produced by the input adapter inside obj(). fromJson never parses
 * anything and always throws IllegalStateException, so this adapter can only be used for writing.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UnassociateThreadsWithEntityMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UnassociateThreadsWithEntityInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UnassociateThreadsWithEntityMutation_VariablesAdapter :
    Adapter<UnassociateThreadsWithEntityMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnassociateThreadsWithEntityMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UnassociateThreadsWithEntityMutation,
  ) {
    // Only the name and value are written here, so the caller must already have opened the
    // variables object.
    writer.name("input")
    UnassociateThreadsWithEntityInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
