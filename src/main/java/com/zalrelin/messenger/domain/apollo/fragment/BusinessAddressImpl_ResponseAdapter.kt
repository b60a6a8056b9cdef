/*
 * Converts a business address between JSON and the BusinessAddress model. fromJson collects the
 * six address keys in any order into nullable locals, then builds the model and requires every key
 * except addressLine2. toJson writes the same six keys back in a fixed order. Neither method opens
 * or closes the JSON object, so the caller must place the reader inside it and wrap the writer's
 * output.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object BusinessAddressImpl_ResponseAdapter {
  object BusinessAddress : Adapter<com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress> {
    /**
     * Positions in this list are the indices selectName returns, which the when cases below match
     * on.
     */
    val RESPONSE_NAMES: List<String> = listOf("addressCity", "addressCountry", "addressLine1", "addressLine2", "addressState", "addressZip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress {
      var addressCity: String? = null
      var addressCountry: String? = null
      var addressLine1: String? = null
      var addressLine2: String? = null
      var addressState: String? = null
      var addressZip: String? = null
      while(true) {
        // A key repeated in the JSON overwrites its earlier value, and the loop ends on the first
        // result that matches no case.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> addressCity = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> addressCountry = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> addressLine1 = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> addressLine2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> addressState = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> addressZip = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing addressCity, addressCountry, addressLine1, addressState or addressZip makes !!
      // throw NullPointerException; for example, an object holding only addressCity fails on
      // addressCountry.
      return com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress(
        addressCity = addressCity!!,
        addressCountry = addressCountry!!,
        addressLine1 = addressLine1!!,
        addressLine2 = addressLine2,
        addressState = addressState!!,
        addressZip = addressZip!!
      )
    }

    /**
     * addressLine2 is written even when null, as an explicit JSON null through
     * NullableStringAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress) {
      writer.name("addressCity")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressCity)
      writer.name("addressCountry")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressCountry)
      writer.name("addressLine1")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressLine1)
      writer.name("addressLine2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine2)
      writer.name("addressState")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressState)
      writer.name("addressZip")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressZip)
    }
  }
}
