/*
 * Writes CreateAddressUpdateInput, whose only field is an optional nested address. When present,
 * the address is written as a JSON object built by CreateAddressInput_InputAdapter, and when
 * absent no field is written at all.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.CreateAddressUpdateInput

object CreateAddressUpdateInput_InputAdapter : Adapter<CreateAddressUpdateInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateAddressUpdateInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateAddressUpdateInput) {
    if (value.address is Optional.Present) {
      writer.name("address")
      // The adapter chain unwraps Optional.Present, writes null for Present(null), and otherwise
      // adds braces around the nested address fields.
      CreateAddressInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.address)
    }
  }
}
