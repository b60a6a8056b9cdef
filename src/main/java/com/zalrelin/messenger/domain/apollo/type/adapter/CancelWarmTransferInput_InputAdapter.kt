/*
 * Writes a CancelWarmTransferInput as JSON object members. All three fields are optional, so an
 * input with every field Absent writes no keys at all. Reading always throws.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.zalrelin.messenger.domain.apollo.type.CancelWarmTransferInput

object CancelWarmTransferInput_InputAdapter : Adapter<CancelWarmTransferInput> {

  /**
   * Input types are only serialized, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelWarmTransferInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CancelWarmTransferInput) {
    // callSid and callUUID are checked independently, so either, both or neither may be sent.
    if (value.callSid is Optional.Present) {
      writer.name("callSid")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.callSid)
    }
    if (value.callUUID is Optional.Present) {
      writer.name("callUUID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.callUUID)
    }
    if (value.lookupKey is Optional.Present) {
      writer.name("lookupKey")
      // The lookup key is a nested object that obj() wraps in braces, and Present(null) writes
      // null in its place.
      VoipCallLookupKey_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.lookupKey)
    }
  }
}
