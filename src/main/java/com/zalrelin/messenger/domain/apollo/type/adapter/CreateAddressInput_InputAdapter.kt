/*
 * Writes CreateAddressInput as JSON object fields in a fixed order: addressCountry, addressLine1
 * and addressZip are required strings written on every call, and the six other fields are written
 * only when Optional.Present. The braces come from the caller, and
 * CreateAddressUpdateInput_InputAdapter supplies them by wrapping this adapter with obj().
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
import com.zalrelin.messenger.domain.apollo.type.CreateAddressInput

object CreateAddressInput_InputAdapter : Adapter<CreateAddressInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateAddressInput {
    // Address input is only serialized for requests; parsing it from a response throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateAddressInput) {
    // For example, with addressCity Absent and addressLine2 Present(null), the output has no
    // addressCity name but does contain addressLine2 set to null, so the two cases stay distinct
    // in the request.
    if (value.addressCity is Optional.Present) {
      writer.name("addressCity")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.addressCity)
    }
    writer.name("addressCountry")
    StringAdapter.toJson(writer, customScalarAdapters, value.addressCountry)
    writer.name("addressLine1")
    StringAdapter.toJson(writer, customScalarAdapters, value.addressLine1)
    if (value.addressLine2 is Optional.Present) {
      writer.name("addressLine2")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.addressLine2)
    }
    if (value.addressState is Optional.Present) {
      writer.name("addressState")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.addressState)
    }
    writer.name("addressZip")
    StringAdapter.toJson(writer, customScalarAdapters, value.addressZip)
    if (value.customerName is Optional.Present) {
      writer.name("customerName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.customerName)
    }
    if (value.emergencyEnabled is Optional.Present) {
      writer.name("emergencyEnabled")
      // emergencyEnabled is the only Boolean field, so it uses NullableBooleanAdapter;
      // Present(false) still writes false rather than being omitted.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.emergencyEnabled)
    }
    if (value.label is Optional.Present) {
      writer.name("label")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.label)
    }
  }
}
