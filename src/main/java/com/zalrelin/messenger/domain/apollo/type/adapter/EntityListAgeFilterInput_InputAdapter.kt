/*
 * Serializes an age filter for entity lists: a required array of FilterAgeInput objects plus a
 * FilterListMatch enum string. Parsing the type from JSON is refused.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.EntityListAgeFilterInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityListAgeFilterInput_InputAdapter : Adapter<EntityListAgeFilterInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityListAgeFilterInput {
        throw IllegalStateException("Input type used in output position")
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityListAgeFilterInput) {
        writer.name("ages")
        // list() writes an array and obj() wraps each element in braces, so two ages give
        // [{...},{...}] and an empty list gives [].
        FilterAgeInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.ages)
        writer.name("match")
        FilterListMatch_ResponseAdapter.toJson(writer, customScalarAdapters, value.match)
      }
}
