/*
 * Writes ConnectWithPracticeInput as the fields of a JSON object. One optional string is written
 * only when present, then three required strings are always written in the order organizationID,
 * token, uuid. The caller supplies the object braces.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.ConnectWithPracticeInput

object ConnectWithPracticeInput_InputAdapter : Adapter<ConnectWithPracticeInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConnectWithPracticeInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConnectWithPracticeInput) {
    // When the value is absent, the name is skipped entirely; Present(null) writes the name
    // followed by null through nullable().
    if (value.fromEndpointAddressableValue is Optional.Present) {
      writer.name("fromEndpointAddressableValue")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.fromEndpointAddressableValue)
    }
    writer.name("organizationID")
    // Required fields use the non-null StringAdapter directly, with no Optional wrapper to unwrap.
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
    writer.name("uuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
  }
}
