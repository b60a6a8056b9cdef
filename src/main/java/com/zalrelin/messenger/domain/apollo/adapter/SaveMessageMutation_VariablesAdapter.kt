/*
 * Serializes the SaveMessage mutation's variables: toJson writes a single key, input, whose value
 * SaveMessageInput_InputAdapter writes as a JSON object through obj(). fromJson throws
 * IllegalStateException on every call, so this adapter works only in the writing direction.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.SaveMessageMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.SaveMessageInput_InputAdapter

object SaveMessageMutation_VariablesAdapter : Adapter<SaveMessageMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveMessageMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveMessageMutation) {
    writer.name("input")
    SaveMessageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
