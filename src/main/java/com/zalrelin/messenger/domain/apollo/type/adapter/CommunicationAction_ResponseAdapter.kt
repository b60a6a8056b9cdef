/*
 * Maps CommunicationAction to and from a bare JSON string: fromJson reads one string token and
 * resolves it with safeValueOf, and toJson writes rawValue back.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.CommunicationAction

object CommunicationAction_ResponseAdapter : Adapter<CommunicationAction> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunicationAction {
    // If nextString yields null, the !! throws a NullPointerException instead of returning a
    // value.
    val rawValue = reader.nextString()!!
    return CommunicationAction.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunicationAction) {
    writer.value(value.rawValue)
  }
}
