/*
 * Encodes DataNetworkType as its rawValue string and decodes one through safeValueOf.
 * DataNetworkInfoInput_InputAdapter uses it for the required dataNetworkType member.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.DataNetworkType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object DataNetworkType_ResponseAdapter : Adapter<DataNetworkType> {
  /**
   * A JSON null fails the !! with a NullPointerException rather than producing an enum value.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DataNetworkType =
      DataNetworkType.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DataNetworkType,
  ) {
    writer.value(value.rawValue)
  }
}
