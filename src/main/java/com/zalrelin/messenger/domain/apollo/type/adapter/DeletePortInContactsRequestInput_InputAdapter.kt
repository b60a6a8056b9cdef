/*
 * Writes DeletePortInContactsRequestInput as a request object holding the required portInRequestID
 * string. fromJson throws, because this type is only ever sent.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.DeletePortInContactsRequestInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeletePortInContactsRequestInput_InputAdapter : Adapter<DeletePortInContactsRequestInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePortInContactsRequestInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeletePortInContactsRequestInput,
  ) {
    // StringAdapter takes a non-null String, so portInRequestID is present in every output and no
    // Optional check guards it.
    writer.name("portInRequestID")
    StringAdapter.toJson(writer, customScalarAdapters, value.portInRequestID)
  }
}
