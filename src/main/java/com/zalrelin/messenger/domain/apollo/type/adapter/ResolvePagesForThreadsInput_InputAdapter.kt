/*
 * Turns a ResolvePagesForThreadsInput into GraphQL variables JSON. toJson writes its two fields as
 * name/value pairs in a fixed order. fromJson always throws, because this type is only ever sent
 * and is never parsed back.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.zalrelin.messenger.domain.apollo.type.ResolvePagesForThreadsInput

object ResolvePagesForThreadsInput_InputAdapter : Adapter<ResolvePagesForThreadsInput> {
  /**
   * A response that tried to decode this type fails right away with IllegalStateException instead
   * of building a partial value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResolvePagesForThreadsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ResolvePagesForThreadsInput,
  ) {
    // Only pairs are written, with no braces, so the caller must already have opened a JSON object
    // on writer and must close it afterwards.
    writer.name("organizationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
    writer.name("threadIDs")
    // The list adapter writes each element with StringAdapter, so threadIDs ["a","b"] becomes
    // "threadIDs":["a","b"] and an empty list becomes [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.threadIDs)
  }
}
