/*
 * Writes the mutation's variables as JSON. The single input variable is written under the name
 * "input" and serialized by DeleteUserMediaInput_InputAdapter, wrapped in obj() so that it becomes
 * a nested object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.DeleteUserMediaMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.DeleteUserMediaInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeleteUserMediaMutation_VariablesAdapter : Adapter<DeleteUserMediaMutation> {
    /**
     * This adapter only writes variables, and any attempt to read them back throws an
     * IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserMediaMutation {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteUserMediaMutation) {
        writer.name("input")
        DeleteUserMediaInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }

}
