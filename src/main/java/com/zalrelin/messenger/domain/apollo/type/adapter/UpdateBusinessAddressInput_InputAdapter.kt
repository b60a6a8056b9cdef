/*
 * Serializes UpdateBusinessAddressInput for a request. The required businessAddress is always
 * written as a nested object. The three Boolean flags are written only when Present, so an Absent
 * flag leaves no key and Present(null) sends null. Reading the type from JSON is rejected.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.UpdateBusinessAddressInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UpdateBusinessAddressInput_InputAdapter : Adapter<UpdateBusinessAddressInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateBusinessAddressInput = throw IllegalStateException("Input type used in output position")
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateBusinessAddressInput,
  ) {
    if (value.allowUnvalidatedAddress is Optional.Present) {
      writer.name("allowUnvalidatedAddress")
      // NullableBooleanAdapter writes true, false or null, depending on the unwrapped Present
      // value.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.allowUnvalidatedAddress)
    }
    writer.name("businessAddress")
    // obj() opens and closes a nested object around BusinessAddressInput_InputAdapter, whose own
    // toJson writes only names and values.
    BusinessAddressInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.businessAddress)

    // Keys come out in call order. For example, with only businessAddress and validateOnly = true
    // set, the fields written are "businessAddress": {...} followed by "validateOnly": true.
    if (value.isSuggestedAddress is Optional.Present) {
      writer.name("isSuggestedAddress")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isSuggestedAddress)
    }
    if (value.validateOnly is Optional.Present) {
      writer.name("validateOnly")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.validateOnly)
    }
  }
}
