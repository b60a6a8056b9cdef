/*
 * Writes SoftPhoneCallerIdOptionsInput as GraphQL input JSON by emitting one "value" field.
 * SoftphoneCallerID_ResponseAdapter encodes the caller ID enum, and the caller opens and closes
 * the enclosing object.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.SoftPhoneCallerIdOptionsInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SoftPhoneCallerIdOptionsInput_InputAdapter : Adapter<SoftPhoneCallerIdOptionsInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SoftPhoneCallerIdOptionsInput {
        // Reading is rejected with IllegalStateException, so this adapter cannot parse any
        // response.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SoftPhoneCallerIdOptionsInput
    ) {
        writer.name("value")
        SoftphoneCallerID_ResponseAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
