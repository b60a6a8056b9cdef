/*
 * Writes EntityIDInput as a request object with one required string field, and refuses to parse it
 * from JSON.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.type.EntityIDInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityIDInput_InputAdapter : Adapter<EntityIDInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityIDInput {
        throw IllegalStateException("Input type used in output position")
    }


    /**
     * Emits only the single name/value pair; the caller must have opened the surrounding JSON
     * object first.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityIDInput) {
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
      }
}
