/*
 * Writes CompleteWarmTransferInput as JSON object fields. Each of its three optional fields is
 * emitted only when it is Optional.Present, so an absent one is left out and Present(null) becomes
 * an explicit null. No braces are written here, so the caller opens and closes the object around
 * toJson.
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
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.CompleteWarmTransferInput

object CompleteWarmTransferInput_InputAdapter : Adapter<CompleteWarmTransferInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompleteWarmTransferInput {
    // This type is only sent in requests and is never read back from a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompleteWarmTransferInput) {
    if (value.callSid is Optional.Present) {
      writer.name("callSid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.callSid)
    }
    if (value.callUUID is Optional.Present) {
      writer.name("callUUID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.callUUID)
    }
    if (value.lookupKey is Optional.Present) {
      writer.name("lookupKey")
      // present() unwraps the Optional, nullable() writes null for a null inner value, and obj()
      // wraps the fields from VoipCallLookupKey_InputAdapter in braces.
      VoipCallLookupKey_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.lookupKey)
    }
  }
}
