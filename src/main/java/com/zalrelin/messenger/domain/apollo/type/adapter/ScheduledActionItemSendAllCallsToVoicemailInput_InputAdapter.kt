/*
 * Writes a ScheduledActionItemSendAllCallsToVoicemailInput as one required boolean flag.
 * ScheduledActionItemInput_InputAdapter wraps it in an object through obj(). fromJson always
 * throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.ScheduledActionItemSendAllCallsToVoicemailInput

object ScheduledActionItemSendAllCallsToVoicemailInput_InputAdapter : Adapter<ScheduledActionItemSendAllCallsToVoicemailInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledActionItemSendAllCallsToVoicemailInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScheduledActionItemSendAllCallsToVoicemailInput,
  ) {
    // BooleanAdapter writes a JSON true or false, so enabled=false is still sent explicitly and is
    // never omitted.
    writer.name("enabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
  }
}
