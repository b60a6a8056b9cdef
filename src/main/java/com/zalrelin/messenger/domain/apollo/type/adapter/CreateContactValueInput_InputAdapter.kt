/*
 * Writes a CreateContactValueInput's fields for a GraphQL request and throws if asked to decode
 * one. category goes out only when Present; type and value are required and always written.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.CreateContactValueInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateContactValueInput_InputAdapter : Adapter<CreateContactValueInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateContactValueInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateContactValueInput,
  ) {
    // A Present(null) category is written as "category": null through nullable(); Absent leaves
    // the key out.
    if (value.category is Optional.Present) {
      writer.name("category")
      EntityCategory_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.category)
    }
    writer.name("type")
    // type is non-null here, so ContactType_ResponseAdapter is used bare, without nullable() or
    // present().
    ContactType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
