/*
 * Converts ThreadAction between the enum and its JSON string. fromJson passes the string it reads
 * to safeValueOf, and toJson writes rawValue back.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.ThreadAction
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ThreadAction_ResponseAdapter : Adapter<ThreadAction> {
  /**
   * If nextString() returns null, `!!` throws a NullPointerException, and nothing is passed to
   * safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadAction = ThreadAction.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ThreadAction,
  ) {
    writer.value(value.rawValue)
  }
}
