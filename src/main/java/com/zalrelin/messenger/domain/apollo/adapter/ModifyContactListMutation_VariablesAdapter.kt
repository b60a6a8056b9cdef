/*
 * Writes the variables of ModifyContactListMutation as one "input" entry filled by the
 * ModifyContactListInput input adapter. Parsing variables from JSON is not supported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ModifyContactListMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ModifyContactListInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ModifyContactListMutation_VariablesAdapter : Adapter<ModifyContactListMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyContactListMutation {
      // Reading variables back is refused with IllegalStateException, since this type is only used
      // as mutation input and never appears in a response.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ModifyContactListMutation,
    ) {
        writer.name("input")
        ModifyContactListInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
