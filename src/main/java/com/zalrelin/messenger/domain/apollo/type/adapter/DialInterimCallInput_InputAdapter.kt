/*
 * Serializes DialInterimCallInput into JSON object fields for a request and rejects parsing.
 * callSid and organizationID are always written, while toEntityID and toPhoneNumberOrExtension are
 * written only when Present, so an omitted field differs from an explicit null in the output.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.DialInterimCallInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DialInterimCallInput_InputAdapter : Adapter<DialInterimCallInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DialInterimCallInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DialInterimCallInput
  ) {
    writer.name("callSid")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.callSid)
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.organizationID)
    if(value.toEntityID is Optional.Present) {
      writer.name("toEntityID")
      // StringAdapter.nullable().present() writes the same way as the
      // NullableStringAdapter.present() used below: Present(null) writes null, and Present("e1")
      // writes "e1".
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.toEntityID)
    }
    // For example, toEntityID Absent and toPhoneNumberOrExtension Present("101") add only
    // "toPhoneNumberOrExtension":"101" after the two required fields.
    if(value.toPhoneNumberOrExtension is Optional.Present) {
      writer.name("toPhoneNumberOrExtension")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.toPhoneNumberOrExtension)
    }
  }
}
