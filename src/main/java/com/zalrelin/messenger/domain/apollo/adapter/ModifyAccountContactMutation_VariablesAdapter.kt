/*
 * Serializes the contact-modification mutation's variables as a single "input" object, written
 * through the input-type adapter. Reading variables back is not supported: fromJson always throws
 * IllegalStateException, so this adapter works only in the outgoing direction.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ModifyAccountContactMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ModifyAccountContactInput_InputAdapter

object ModifyAccountContactMutation_VariablesAdapter: Adapter<ModifyAccountContactMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyAccountContactMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyAccountContactMutation) {
        writer.name("input")
        // obj() wraps the input adapter so the value is written as a nested JSON object under the
        // name just emitted.
        ModifyAccountContactInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
