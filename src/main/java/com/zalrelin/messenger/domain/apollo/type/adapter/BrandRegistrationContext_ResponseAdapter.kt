/*
 * Converts BrandRegistrationContext to and from a JSON string: fromJson maps the read string
 * through safeValueOf, and toJson emits the value's rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.BrandRegistrationContext
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BrandRegistrationContext_ResponseAdapter : Adapter<BrandRegistrationContext> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BrandRegistrationContext {
        // The !! raises NullPointerException when nextString yields null, before any enum lookup
        // happens.
        val rawValue = reader.nextString()!!
        return BrandRegistrationContext.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BrandRegistrationContext
    ) {
        writer.value(value.rawValue)
    }
}
