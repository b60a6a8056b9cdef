/*
 * Turns UnassociateThreadsWithEntityErrorCode into and out of its JSON string. fromJson reads a
 * string token and resolves it through safeValueOf. toJson writes rawValue without a key and
 * leaves the field name to the enclosing adapter.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.UnassociateThreadsWithEntityErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UnassociateThreadsWithEntityErrorCode_ResponseAdapter : Adapter<UnassociateThreadsWithEntityErrorCode> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnassociateThreadsWithEntityErrorCode {
    // If the reader returns null, !! throws before safeValueOf is called.
    val rawValue = reader.nextString()!!
    return UnassociateThreadsWithEntityErrorCode.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UnassociateThreadsWithEntityErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
