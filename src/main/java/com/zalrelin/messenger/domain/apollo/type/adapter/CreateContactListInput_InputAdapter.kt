/*
 * Writes a CreateContactListInput into the current JSON object for a request, and refuses decoding
 * with IllegalStateException. entityID is sent only when Present, while filter and name are always
 * written.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.CreateContactListInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateContactListInput_InputAdapter : Adapter<CreateContactListInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateContactListInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateContactListInput,
  ) {
    // Present(null) sends "entityID": null, and Absent omits the key.
    if (value.entityID is Optional.Present) {
      writer.name("entityID")
      StringAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.entityID)
    }
    writer.name("filter")
    // obj() wraps the nested filter's fields in their own braces, giving "filter":{...}, because
    // the input adapters write only fields and never open an object themselves.
    EntityListFilterInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.filter)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
