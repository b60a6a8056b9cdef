/*
 * Serializes an OrganizationHoldMusicConfigurationInput's fields into an already-open JSON object
 * for an outgoing GraphQL request; reading one back is refused because input types are only ever
 * sent. Each of the two fields is an Optional: Absent leaves the key out entirely, while Present
 * writes the key and its wrapped value, which may be null.
 */
package com.zalrelin.messenger.domain.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.zalrelin.messenger.domain.apollo.type.OrganizationHoldMusicConfigurationInput

public object OrganizationHoldMusicConfigurationInput_InputAdapter :
    Adapter<OrganizationHoldMusicConfigurationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OrganizationHoldMusicConfigurationInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrganizationHoldMusicConfigurationInput,
  ) {
    // Present(null) still writes "customHoldMusicPlaylistID": null, which is different from
    // leaving the key out.
    if (value.customHoldMusicPlaylistID is Optional.Present) {
      writer.name("customHoldMusicPlaylistID")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.customHoldMusicPlaylistID)
    }
    if (value.defaultHoldMusicPlaylistID is Optional.Present) {
      writer.name("defaultHoldMusicPlaylistID")
      // nullable() lets a Present(null) reach the writer as JSON null instead of being passed to
      // the wrapped adapter.
      DefaultHoldMusicPlaylistID_ResponseAdapter.nullable().present()
          .toJson(writer, customScalarAdapters, value.defaultHoldMusicPlaylistID)
    }
  }
}
