/*
 * Writes the query's variables as JSON: toJson emits a single location field encoded by
 * LocationInput_InputAdapter wrapped in obj(), and fromJson always throws IllegalStateException,
 * so the adapter can only serialize.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.PracticeProfilesListQuery
import com.zalrelin.messenger.domain.apollo.type.adapter.LocationInput_InputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object PracticeProfilesListQuery_VariablesAdapter : Adapter<PracticeProfilesListQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PracticeProfilesListQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PracticeProfilesListQuery,
  ) {
    writer.name("location")
    // obj() opens and closes the nested object around the location input's own fields.
    LocationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.location)
  }
}
