/*
 * Serializes a RateResourceInput into the fields of a JSON object for a GraphQL request, using
 * Apollo's scalar adapters and the RateResourceType adapter for the type field. entityID, rating
 * and resourceID are required and always written. comments and resourceType are written only when
 * wrapped in Optional.Present. toJson emits names and values but no braces, so a complete object
 * needs the obj() wrapper.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.RateResourceInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RateResourceInput_InputAdapter : Adapter<RateResourceInput> {
    /**
     * Reading this type from a response always throws, because the type only appears as request
     * input.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RateResourceInput) {
        // An Absent comments field adds no key at all, while Present(null) writes an explicit JSON
        // null through the nullable adapter.
        if (value.comments is Optional.Present) {
            writer.name("comments")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.comments)
        }
        writer.name("entityID")
        StringAdapter.toJson(writer, customScalarAdapters, value.entityID)
        writer.name("rating")
        IntAdapter.toJson(writer, customScalarAdapters, value.rating)
        writer.name("resourceID")
        StringAdapter.toJson(writer, customScalarAdapters, value.resourceID)
        // nullable().present() unwraps the Optional and lets Present(null) write null; a non-null
        // type goes through RateResourceType_ResponseAdapter.
        if (value.resourceType is Optional.Present) {
            writer.name("resourceType")
            RateResourceType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.resourceType)
        }
    }
}
