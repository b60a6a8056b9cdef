/*
 * Writes a BusinessAddressInput's fields into a JSON object opened by the caller. Five address
 * parts are required and always written, and addressLine2 is written only when its Optional is
 * Present.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.BusinessAddressInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BusinessAddressInput_InputAdapter : Adapter<BusinessAddressInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessAddressInput {
        // Input types are only written as variables, so reading this one from a response always
        // fails.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BusinessAddressInput
    ) {
        // The keys are written in this fixed order, with addressLine2 slotted between addressLine1
        // and addressState when it is present.
        writer.name("addressCity")
        StringAdapter.toJson(writer, customScalarAdapters, value.addressCity)
        writer.name("addressCountry")
        StringAdapter.toJson(writer, customScalarAdapters, value.addressCountry)
        writer.name("addressLine1")
        StringAdapter.toJson(writer, customScalarAdapters, value.addressLine1)
        // For example, addressLine2 = Optional.Present(null) writes "addressLine2":null, while
        // Optional.Absent leaves the key out, so the server can tell "cleared" from "not sent".
        if (value.addressLine2 is Optional.Present) {
            writer.name("addressLine2")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.addressLine2)
        }
        // Required strings go through the non-null StringAdapter, so these fields can never be
        // written as JSON null.
        writer.name("addressState")
        StringAdapter.toJson(writer, customScalarAdapters, value.addressState)
        writer.name("addressZip")
        StringAdapter.toJson(writer, customScalarAdapters, value.addressZip)
    }
}
