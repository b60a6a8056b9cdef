/*
 * Writes the variables of CreateSpruceSubscriptionMutation. toJson puts the single input field
 * through the CreateSpruceSubscriptionInput adapter. fromJson throws an IllegalStateException, so
 * this adapter can only write.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CreateSpruceSubscriptionMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateSpruceSubscriptionInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreateSpruceSubscriptionMutation_VariablesAdapter : Adapter<CreateSpruceSubscriptionMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSpruceSubscriptionMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSpruceSubscriptionMutation) {
        // Writes a name with no beginObject, so the caller must already have opened the variables
        // object.
        writer.name("input")
        CreateSpruceSubscriptionInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
            value.input)
    }
}
