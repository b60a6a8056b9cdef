/*
 * Maps DefaultHoldMusicPlaylistID to and from a bare JSON string. fromJson reads one string and
 * passes it to safeValueOf, and toJson writes the value's rawValue back out.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.type.DefaultHoldMusicPlaylistID
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DefaultHoldMusicPlaylistID_ResponseAdapter : Adapter<DefaultHoldMusicPlaylistID> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DefaultHoldMusicPlaylistID {
    // A JSON null here makes the !! throw a NullPointerException before safeValueOf is reached.
    return DefaultHoldMusicPlaylistID.safeValueOf(reader.nextString()!!)
  }
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DefaultHoldMusicPlaylistID) {
    writer.value(value.rawValue)
  }
}
