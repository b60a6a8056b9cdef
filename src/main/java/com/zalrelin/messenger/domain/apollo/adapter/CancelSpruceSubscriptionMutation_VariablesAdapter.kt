/*
 * Serializes the variables of the subscription-cancel mutation by writing its one input field
 * through the generated input adapter. Reading variables back is not supported: fromJson always
 * throws IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CancelSpruceSubscriptionMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.CancelSpruceSubscriptionInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @suppress
 */
object CancelSpruceSubscriptionMutation_VariablesAdapter : Adapter<CancelSpruceSubscriptionMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelSpruceSubscriptionMutation {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Only value.input is written, wrapped by obj() so it appears as a nested JSON object under
     * the input key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelSpruceSubscriptionMutation) {
        writer.name("input")
        CancelSpruceSubscriptionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
