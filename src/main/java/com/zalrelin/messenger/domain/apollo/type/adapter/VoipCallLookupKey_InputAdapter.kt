/*
 * Serializes a VoIP call lookup key into request JSON as two named fields. key is written as a
 * string, and keyType is written through the enum's own adapter, so it appears as the enum's raw
 * string.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.VoipCallLookupKey

object VoipCallLookupKey_InputAdapter : Adapter<VoipCallLookupKey> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoipCallLookupKey {
    // This always throws, because the lookup key is only ever sent and never parsed from a
    // response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VoipCallLookupKey
  ) {
    // The caller must have an object open, since only name/value pairs are written here.
    writer.name("key")
    StringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name("keyType")
    // The enum's response adapter is reused for output because its toJson writes only rawValue.
    VoipCallLookupKeyType_ResponseAdapter.toJson(writer, customScalarAdapters, value.keyType)
  }
}
