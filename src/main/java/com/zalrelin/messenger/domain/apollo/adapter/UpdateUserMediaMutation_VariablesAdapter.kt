/*
 * Serializes the variables of the user-media update mutation. toJson writes a single variable
 * named input and delegates its value to UpdateUserMediaInput_InputAdapter. fromJson always throws
 * IllegalStateException, since these variables are never parsed back from JSON.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateUserMediaMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateUserMediaInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateUserMediaMutation_VariablesAdapter : Adapter<UpdateUserMediaMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UpdateUserMediaMutation = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateUserMediaMutation,
    ) {
        writer.name("input")
        // obj() adds the braces around the input value, so the input adapter only writes that
        // object's fields.
        UpdateUserMediaInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
