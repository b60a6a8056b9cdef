/*
 * Serializes a custom-field filter for entity lists: a required array of FilterCustomFieldInput
 * objects and a FilterListMatch enum written as a string. Reading this input from JSON is refused.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.EntityListCustomFieldFilterInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityListCustomFieldFilterInput_InputAdapter : Adapter<EntityListCustomFieldFilterInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityListCustomFieldFilterInput {
        throw IllegalStateException("Input type used in output position")
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityListCustomFieldFilterInput) {
        writer.name("customFields")
        // obj() opens and closes a JSON object for each custom field, and list() surrounds them
        // with an array, so an empty list gives [].
        FilterCustomFieldInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.customFields)
        writer.name("match")
        FilterListMatch_ResponseAdapter.toJson(writer, customScalarAdapters, value.match)
      }
}
