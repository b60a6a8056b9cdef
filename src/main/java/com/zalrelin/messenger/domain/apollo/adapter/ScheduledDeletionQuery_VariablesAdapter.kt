/*
 * Writes the single cancellationToken variable of ScheduledDeletionQuery; reading variables back
 * throws IllegalStateException.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.ScheduledDeletionQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ScheduledDeletionQuery_VariablesAdapter : Adapter<ScheduledDeletionQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ScheduledDeletionQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ScheduledDeletionQuery
  ) {
    // cancellationToken is not Optional, so its key is always written, using the non-null
    // StringAdapter.
    writer.name("cancellationToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.cancellationToken)
  }
}
