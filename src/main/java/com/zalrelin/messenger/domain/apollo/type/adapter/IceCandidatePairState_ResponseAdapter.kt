/*
 * Encodes an IceCandidatePairState as its rawValue string. Decodes one by reading the next string
 * token and resolving it through IceCandidatePairState.safeValueOf.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.IceCandidatePairState

public object IceCandidatePairState_ResponseAdapter : Adapter<IceCandidatePairState> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IceCandidatePairState {
    // If the reader yields null, the !! operator throws NullPointerException, so safeValueOf is
    // never called with null.
    val rawValue = reader.nextString()!!
    return IceCandidatePairState.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IceCandidatePairState
  ) {
    writer.value(value.rawValue)
  }
}
