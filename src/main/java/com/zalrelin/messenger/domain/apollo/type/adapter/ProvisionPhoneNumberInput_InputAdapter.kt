/*
 * Encodes a ProvisionPhoneNumberInput for a request. areaCode and organizationID are required
 * strings and are always written. clientMutationId, fax and uuid are optional and emitted only
 * when Optional.Present, with null written through when a field is present but empty. The writes
 * run in a fixed order, which sets the key order in the JSON. Reading this type throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object ProvisionPhoneNumberInput_InputAdapter : Adapter<com.zalrelin.messenger.domain.apollo.type.ProvisionPhoneNumberInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.type.ProvisionPhoneNumberInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.zalrelin.messenger.domain.apollo.type.ProvisionPhoneNumberInput,
  ) {
    // Required field: areaCode is written unconditionally as a string.
    writer.name("areaCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.areaCode)
    // Absent omits the key; Present(null) writes "clientMutationId": null.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
    if (value.fax is Optional.Present) {
      // fax uses the nullable Boolean adapter, so Present(false) writes false, Present(null)
      // writes null, and Absent writes nothing.
      writer.name("fax")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.fax)
    }
    // organizationID is required, so it is written between the optionals with no presence check.
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    // uuid follows the same Absent/Present rule as the other optional strings.
    if (value.uuid is Optional.Present) {
      writer.name("uuid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.uuid)
    }
  }
}
