/*
 * Writes the single id variable of an EntityMembersQuery as a JSON string under "id". Reading
 * variables is not supported and throws an IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.zalrelin.messenger.domain.apollo.EntityMembersQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object EntityMembersQuery_VariablesAdapter : Adapter<EntityMembersQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityMembersQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityMembersQuery) {
    // The id is always written because it is the only variable and has no Optional wrapper.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
