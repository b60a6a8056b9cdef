/*
 * Writes a ScheduledActionItemPhoneTreeInput as a single required phoneTreeID string.
 * ScheduledActionItemInput_InputAdapter nests it in braces through obj(), and fromJson always
 * throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.ScheduledActionItemPhoneTreeInput

object ScheduledActionItemPhoneTreeInput_InputAdapter : Adapter<ScheduledActionItemPhoneTreeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledActionItemPhoneTreeInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScheduledActionItemPhoneTreeInput,
  ) {
    // The key is always written. Because this adapter emits no braces, it must run inside an
    // object that is already open.
    writer.name("phoneTreeID")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneTreeID)
  }
}
