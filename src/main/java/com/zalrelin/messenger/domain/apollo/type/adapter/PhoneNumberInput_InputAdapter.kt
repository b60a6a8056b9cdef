/*
 * Writes a PhoneNumberInput into GraphQL request JSON as a single phoneNumber entry, a field name
 * followed by its string value. Reading is refused, because an input type only travels from client
 * to server.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PhoneNumberInput_InputAdapter : Adapter<com.zalrelin.messenger.domain.apollo.type.PhoneNumberInput> {
  /**
   * Any attempt to decode this type from a response fails at once with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.type.PhoneNumberInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.zalrelin.messenger.domain.apollo.type.PhoneNumberInput,
  ) {
    // The caller must already have opened the enclosing JSON object; this method writes only the
    // field name and its value.
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
  }
}
