/*
 * Maps the Plan enum to and from its JSON string. Reading passes the next string token to
 * Plan.safeValueOf, and writing emits the value's rawValue, so both directions meet on rawValue.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object Plan_ResponseAdapter : Adapter<com.zalrelin.messenger.domain.apollo.type.Plan> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.type.Plan {
    // A JSON null here makes the !! throw NullPointerException rather than produce a Plan.
    return com.zalrelin.messenger.domain.apollo.type.Plan.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.zalrelin.messenger.domain.apollo.type.Plan,
  ) {
    writer.value(value.rawValue)
  }
}
