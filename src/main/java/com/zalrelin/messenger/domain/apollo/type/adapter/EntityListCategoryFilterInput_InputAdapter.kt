/*
 * Writes a category filter for entity lists as a required array of EntityCategory raw strings
 * followed by the FilterListMatch enum string, and refuses to read one back.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.zalrelin.messenger.domain.apollo.type.EntityListCategoryFilterInput
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityListCategoryFilterInput_InputAdapter : Adapter<EntityListCategoryFilterInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityListCategoryFilterInput {
        throw IllegalStateException("Input type used in output position")
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityListCategoryFilterInput) {
        writer.name("categories")
        // Each category is written through the enum adapter as its raw string, so a list of two
        // values gives a two-string array and an empty list gives [].
        EntityCategory_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.categories)
        writer.name("match")
        FilterListMatch_ResponseAdapter.toJson(writer, customScalarAdapters, value.match)
      }
}
