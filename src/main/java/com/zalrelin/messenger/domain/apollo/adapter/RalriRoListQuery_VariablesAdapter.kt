/*
 * Writes RalriRoListQuery's variables by emitting its id under the "id" key. Variables are only
 * sent and never parsed, so reading them throws.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.RalriRoListQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RalriRoListQuery_VariablesAdapter : Adapter<RalriRoListQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RalriRoListQuery {
      // Any attempt to read variables back from JSON ends here with IllegalStateException.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RalriRoListQuery) {
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
