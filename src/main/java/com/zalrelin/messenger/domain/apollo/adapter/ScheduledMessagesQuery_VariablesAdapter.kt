/*
 * Writes the variables of a ScheduledMessagesQuery as JSON name/value pairs, while reading
 * variables back is rejected with an exception.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.ScheduledMessagesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScheduledMessagesQuery_VariablesAdapter : Adapter<ScheduledMessagesQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledMessagesQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ScheduledMessagesQuery,
    ) {
        // id is required, so it is always written first.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // Optional.Absent leaves the key out entirely, while Optional.Present(null) writes "crop":
        // null, so the two cases stay distinct in the JSON. height and width below follow the same
        // rule.
        if (value.crop is Optional.Present) {
            writer.name("crop")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.crop)
        }
        if (value.height is Optional.Present) {
            writer.name("height")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.height)
        }
        if (value.width is Optional.Present) {
            writer.name("width")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.width)
        }
    }
}
