/*
 * Serializes the variables of ApplySelfServiceScheduleToResourceMutation as a single input field.
 * Reading variables back is not supported, so fromJson always throws IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ApplySelfServiceScheduleToResourceMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ApplySelfServiceScheduleToResourceInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ApplySelfServiceScheduleToResourceMutation_VariablesAdapter : Adapter<ApplySelfServiceScheduleToResourceMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplySelfServiceScheduleToResourceMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplySelfServiceScheduleToResourceMutation) {
        // Only the input name and value are written here, so the enclosing object must already be
        // open; obj() adds the braces around the input value itself.
        writer.name("input")
        ApplySelfServiceScheduleToResourceInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
