/*
 * Writes an UpdateUserMediaInput as GraphQL variable fields. Five optional fields, four strings
 * and one Boolean, each appear only when Optional.Present. userMediaID, the one required field, is
 * written last on every call. Parsing is not supported and throws IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.UpdateUserMediaInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("DEPRECATION")
public object UpdateUserMediaInput_InputAdapter : Adapter<UpdateUserMediaInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMediaInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateUserMediaInput,
  ) {
    // Present(null) writes "description": null, while Absent leaves the key out, so callers choose
    // between two different payloads.
    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description)
    }

    if (value.mediaID is Optional.Present) {
      writer.name("mediaID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.mediaID)
    }

    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }

    if (value.ownerEntityID is Optional.Present) {
      writer.name("ownerEntityID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ownerEntityID)
    }

    // shared goes through the Boolean adapter, so Present(true) writes true and Present(null)
    // writes null.
    if (value.shared is Optional.Present) {
      writer.name("shared")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.shared)
    }

    // userMediaID has no Optional wrapper, so it is written unguarded as a string.
    writer.name("userMediaID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userMediaID)
  }
}
