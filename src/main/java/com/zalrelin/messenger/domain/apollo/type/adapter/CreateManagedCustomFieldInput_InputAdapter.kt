/*
 * Writes a CreateManagedCustomFieldInput as a single name key for a GraphQL input object; reading
 * one is rejected with an exception because input types only travel to the server.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.CreateManagedCustomFieldInput

object CreateManagedCustomFieldInput_InputAdapter : Adapter<CreateManagedCustomFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateManagedCustomFieldInput {
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateManagedCustomFieldInput) {
    writer.name("name")
    // name is a plain String with no Optional wrapper, so the key is written on every call.
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
