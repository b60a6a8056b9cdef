/*
 * Writes a single required string field, addressableValue, inside an object the caller opens. The
 * type is input-only, and decoding throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.NewPatientNormeMexTriggerInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NewPatientNormeMexTriggerInput_InputAdapter :
    Adapter<NewPatientNormeMexTriggerInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NewPatientNormeMexTriggerInput {
    // Input types never arrive in responses, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NewPatientNormeMexTriggerInput,
  ) {
    writer.name("addressableValue")
    // addressableValue has no Optional wrapper, so the key and its string are written on every
    // call.
    StringAdapter.toJson(writer, customScalarAdapters, value.addressableValue)
  }
}
