/*
 * Serializes the custom-field update input, writing only the fields the caller set. Each of the
 * three fields is an Optional: Absent leaves the key out, while Present is unwrapped by present().
 * A null inside becomes JSON null through nullable(), and a list is written as an array. Entries
 * in the add and update lists are written as nested objects by EntityCustomFieldInput_InputAdapter
 * through obj().
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityCustomFieldsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateEntityCustomFieldsInput_InputAdapter : Adapter<UpdateEntityCustomFieldsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateEntityCustomFieldsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateEntityCustomFieldsInput
  ) {
    // The Present check must come before writer.name, because a key written without its value
    // would leave the JSON malformed.
    if (value.fieldsToAdd is Optional.Present) {
      writer.name("fieldsToAdd")
      EntityCustomFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.fieldsToAdd)
    }
    if (value.fieldsToRemove is Optional.Present) {
      writer.name("fieldsToRemove")
      StringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.fieldsToRemove)
    }
    if (value.fieldsToUpdate is Optional.Present) {
      writer.name("fieldsToUpdate")
      EntityCustomFieldInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.fieldsToUpdate)
    }
  }
}
