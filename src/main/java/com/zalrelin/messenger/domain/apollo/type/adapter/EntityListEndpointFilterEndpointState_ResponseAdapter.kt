/*
 * Converts EntityListEndpointFilterEndpointState values between the enum and its raw JSON string
 * for GraphQL responses and requests.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.zalrelin.messenger.domain.apollo.type.EntityListEndpointFilterEndpointState
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityListEndpointFilterEndpointState_ResponseAdapter : Adapter<EntityListEndpointFilterEndpointState> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityListEndpointFilterEndpointState {
        // A JSON null makes the !! throw NullPointerException, so this field must always hold a
        // string when it is parsed.
        val rawValue = reader.nextString()!!
        return EntityListEndpointFilterEndpointState.safeValueOf(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityListEndpointFilterEndpointState) {
        writer.value(value.rawValue)
    }
}
