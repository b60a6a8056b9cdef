package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.NewPatientNormeMexTriggerInput
import y8.JsonReader
import y8.JsonWriter

/**
 * Write-only adapter; fromJson always throws, because this input type is never read from a
 * response.
 */
object NewPatientNormeMexTriggerInput_InputAdapter :
    Adapter<NewPatientNormeMexTriggerInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NewPatientNormeMexTriggerInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NewPatientNormeMexTriggerInput,
  ) {
    // addressableValue is the only field and is always written, with no Optional handling.
    writer.B("addressableValue")
    Adapters.a.toJson(writer, customScalarAdapters, value.addressableValue)
  }
}
