/*
 * Serializes the warm-transfer-cancel mutation's variables as one input field written by the
 * generated input adapter. fromJson always throws IllegalStateException, so these variables can
 * only be written, never parsed.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CancelWarmTransferMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.CancelWarmTransferInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @suppress
 */
object CancelWarmTransferMutation_VariablesAdapter : Adapter<CancelWarmTransferMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelWarmTransferMutation {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * value.input goes through obj(), so it is written as a nested object under the input key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelWarmTransferMutation) {
        writer.name("input")
        CancelWarmTransferInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
