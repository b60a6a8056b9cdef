/*
 * Serializes the query's variables: toJson writes one location entry through the LocationInput
 * input adapter, wrapped by obj() so it is written as a JSON object.
 */
package com.zalrelin.messenger.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.apollo.PracticeProfilesListQuery
import com.zalrelin.messenger.apollo.type.adapter.LocationInput_InputAdapter

object PracticeProfilesListQuery_VariablesAdapter : Adapter<PracticeProfilesListQuery> {
    /**
     * This adapter supports writing only; reading always fails through error(), which throws
     * IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PracticeProfilesListQuery {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PracticeProfilesListQuery) {
        writer.name("location")
        LocationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.location)
    }
}
