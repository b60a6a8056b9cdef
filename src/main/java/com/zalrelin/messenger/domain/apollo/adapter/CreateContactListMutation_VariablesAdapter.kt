/*
 * Writes the variables of a CreateContactListMutation as JSON: the single "input" entry goes
 * through CreateContactListInput_InputAdapter, and reading the variables back is not supported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CreateContactListMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateContactListInput_InputAdapter

object CreateContactListMutation_VariablesAdapter : Adapter<CreateContactListMutation> {
  @Suppress("DuplicatedCode")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateContactListMutation {
    // Every call throws IllegalStateException, because this adapter only writes variables.
    throw IllegalStateException("Input type used in output position")
  }
  
  @Suppress("DuplicatedCode")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateContactListMutation
  ) {
    // obj() wraps the input adapter so the value is written as a nested JSON object under "input".
    writer.name("input")
    CreateContactListInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
      }
}
