package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.CustomScalarAdapters as z_2
import com.zalrelin.messenger.domain.apollo.type.SoftPhoneCallerIdOptionsInput
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2

object SoftPhoneCallerIdOptionsInput_InputAdapter : b_2<SoftPhoneCallerIdOptionsInput> {
    override fun fromJson(reader: f_2, customScalarAdapters: z_2): SoftPhoneCallerIdOptionsInput {
        // Input-only type: it is serialized for requests and never parsed from a response.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: z_2,
        value: SoftPhoneCallerIdOptionsInput
    ) {
        // Emits {"value": "<raw enum>"}, with the name matching the schema's input field.
        writer.name("value")
        SoftphoneCallerID_ResponseAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
