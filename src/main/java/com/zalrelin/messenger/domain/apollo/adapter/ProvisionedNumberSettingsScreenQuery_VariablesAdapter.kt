/*
 * Serializes the variables of ProvisionedNumberSettingsScreenQuery to JSON. id, organizationID and
 * nodeID are written as strings every time, and subkey only when it is set. Reading variables back
 * is not supported and throws.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery

public object ProvisionedNumberSettingsScreenQuery_VariablesAdapter :
    Adapter<ProvisionedNumberSettingsScreenQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProvisionedNumberSettingsScreenQuery {
    // This adapter only writes variables, so any attempt to parse them throws
    // IllegalStateException at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProvisionedNumberSettingsScreenQuery
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)

    writer.name("nodeID")
    StringAdapter.toJson(writer, customScalarAdapters, value.nodeID)

    // Optional.Absent leaves the subkey name out entirely, while Optional.Present(null) writes an
    // explicit JSON null. The optional() wrapper unwraps the Present value before
    // NullableStringAdapter writes it.
    if (value.subkey is Optional.Present) {
      writer.name("subkey")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
          value.subkey)
    }
  }
}
