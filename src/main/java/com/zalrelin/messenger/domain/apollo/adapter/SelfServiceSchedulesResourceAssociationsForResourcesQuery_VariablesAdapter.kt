/*
 * Writes the variables of the resource-associations query into the request JSON. The resource
 * attribute goes out through SchedulableResourceAttribute_ResponseAdapter and the resource IDs go
 * out as a list of strings. Reading variables back is refused.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.zalrelin.messenger.domain.apollo.SelfServiceSchedulesResourceAssociationsForResourcesQuery
import com.zalrelin.messenger.domain.apollo.type.adapter.SchedulableResourceAttribute_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SelfServiceSchedulesResourceAssociationsForResourcesQuery_VariablesAdapter : Adapter<SelfServiceSchedulesResourceAssociationsForResourcesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfServiceSchedulesResourceAssociationsForResourcesQuery {
    // Variables only travel outward in a request, so any attempt to parse them back throws an
    // IllegalStateException through error().
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SelfServiceSchedulesResourceAssociationsForResourcesQuery,
  ) {
    // Both variables are written on every call and in this order, unlike optional variables that
    // are skipped when absent.
    writer.name("resourceAttribute")
    SchedulableResourceAttribute_ResponseAdapter.toJson(writer, customScalarAdapters, value.resourceAttribute)

    writer.name("resourceIDs")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.resourceIDs)
  }
}
