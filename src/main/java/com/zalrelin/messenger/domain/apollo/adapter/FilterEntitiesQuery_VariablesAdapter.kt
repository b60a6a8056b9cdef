/*
 * Writes the FilterEntitiesQuery variables: filter always, as a nested object, and paginationToken
 * only when it is set. Reading the variables from JSON always throws.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.FilterEntitiesQuery
import com.zalrelin.messenger.domain.apollo.type.adapter.EntityListFilterInput_InputAdapter

internal object FilterEntitiesQuery_VariablesAdapter : Adapter<FilterEntitiesQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterEntitiesQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FilterEntitiesQuery) {
writer.name("filter")
    EntityListFilterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.filter)
    // Optional.Absent omits paginationToken entirely, while Optional.Present(null) writes it as an
    // explicit JSON null. For example, Absent yields just filter, and Present("t") adds
    // paginationToken with the value t.
    if (value.paginationToken is Optional.Present) {
        writer.name("paginationToken")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.paginationToken)
    }
    }
}
