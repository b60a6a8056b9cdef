package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.CustomScalarAdapters as z_2
import com.zalrelin.messenger.domain.apollo.type.InboundCallRouteMobileOptionsInput
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2

object InboundCallRouteMobileOptionsInput_InputAdapter : b_2<InboundCallRouteMobileOptionsInput> {
    override fun fromJson(reader: f_2, customScalarAdapters: z_2): InboundCallRouteMobileOptionsInput {
        // This input type is only ever sent to the server, so reading it back is treated as
        // misuse.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: z_2,
        value: InboundCallRouteMobileOptionsInput
    ) {
        // The field name must match the schema's input field; the enum is then written as its raw
        // string.
        writer.name("value")
        InboundCallRouteMobile_ResponseAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
