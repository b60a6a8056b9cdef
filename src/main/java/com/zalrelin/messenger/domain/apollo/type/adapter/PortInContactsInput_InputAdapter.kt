/*
 * Serializes a PortInContactsInput into request variables. The contacts list is always written,
 * with each element encoded through ContactInfoInput_InputAdapter as its own object.
 * portInRequestID and v2 are written only when the caller set them as Optional.Present. Decoding
 * throws, because this is an input type.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object PortInContactsInput_InputAdapter : Adapter<com.zalrelin.messenger.domain.apollo.type.PortInContactsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.type.PortInContactsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.zalrelin.messenger.domain.apollo.type.PortInContactsInput,
  ) {
    // contacts is required, so it is written without a check; obj() wraps each contact in braces
    // and list() puts them in an array, e.g. two contacts give [{...},{...}].
    writer.name("contacts")
    ContactInfoInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.contacts)
    // An Optional.Absent field is left out of the JSON entirely, while Present(null) writes
    // "portInRequestID": null, so the two cases produce different requests.
    if (value.portInRequestID is Optional.Present) {
      writer.name("portInRequestID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.portInRequestID)
    }
    // The same rule applies to v2: Present(true) writes "v2": true, and Absent writes no key at
    // all.
    if (value.v2 is Optional.Present) {
      writer.name("v2")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.v2)
    }
  }
}
