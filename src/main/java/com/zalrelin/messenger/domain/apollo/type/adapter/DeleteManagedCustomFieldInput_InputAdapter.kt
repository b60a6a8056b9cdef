/*
 * Writes DeleteManagedCustomFieldInput as request JSON holding one required id. The reverse
 * direction is blocked, since an input type is never read from a response.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.DeleteManagedCustomFieldInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteManagedCustomFieldInput_InputAdapter : Adapter<DeleteManagedCustomFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteManagedCustomFieldInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteManagedCustomFieldInput,
  ) {
    // id has no Optional wrapper, so it is written on every call, inside the object the caller has
    // already opened.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
