/*
 * Serializes the variables of ModifyContactListsOrderMutation as a single "input" entry, with the
 * ModifyContactListsOrderInput input adapter writing the nested object. The reverse direction is
 * rejected.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ModifyContactListsOrderMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ModifyContactListsOrderInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ModifyContactListsOrderMutation_VariablesAdapter : Adapter<ModifyContactListsOrderMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyContactListsOrderMutation {
      // Variables are only sent, never received, so parsing them from JSON throws
      // IllegalStateException instead of building a mutation.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ModifyContactListsOrderMutation,
    ) {
        writer.name("input")
        ModifyContactListsOrderInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
