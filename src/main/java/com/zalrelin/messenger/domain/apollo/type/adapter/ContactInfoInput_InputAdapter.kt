/*
 * Writes ContactInfoInput as JSON object fields: id and label are emitted only when
 * Optional.Present, while type and value are always written. The enum field reuses
 * ContactType_ResponseAdapter, so it goes out as the enum's rawValue string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.ContactInfoInput

object ContactInfoInput_InputAdapter : Adapter<ContactInfoInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactInfoInput {
    // Reading this input type back is unsupported and fails immediately with an
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactInfoInput) {
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.label is Optional.Present) {
      writer.name("label")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.label)
    }
    writer.name("type")
    // This is the same adapter used for responses; its toJson writes only a string value after the
    // name written above.
    ContactType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
