/*
 * Writes a ButtonItemPressedInput as two required string fields, the pressed item's ID and the
 * pressing entity's ID, inside a JSON object the caller opens. Reading it back always throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.ButtonItemPressedInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ButtonItemPressedInput_InputAdapter : Adapter<ButtonItemPressedInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonItemPressedInput {
        // This type appears only as a request variable, so any response parse is treated as a
        // misuse.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ButtonItemPressedInput
    ) {
        // Both keys are always written, in this order, through the non-null StringAdapter, so
        // neither can be JSON null.
        writer.name("buttonItemID")
        StringAdapter.toJson(writer, customScalarAdapters, value.buttonItemID)
        writer.name("pressedByEntityID")
        StringAdapter.toJson(writer, customScalarAdapters, value.pressedByEntityID)
    }
}
