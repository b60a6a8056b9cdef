/*
 * Writes a HoldMusicConfigurationInput as up to three JSON fields. Each field is guarded by an
 * Optional.Present check, so an Absent field is left out entirely rather than sent as null. All
 * three adapters are nullable, so Present(null) still writes the field name followed by a JSON
 * null. Reading is refused because the type is only sent.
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
import com.zalrelin.messenger.domain.apollo.type.HoldMusicConfigurationInput

public object HoldMusicConfigurationInput_InputAdapter : Adapter<HoldMusicConfigurationInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HoldMusicConfigurationInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HoldMusicConfigurationInput
  ) {
    // The name is written only inside the check, because a name written without its value would
    // leave the object malformed.
    if (value.customHoldMusicPlaylistID is Optional.Present) {
      writer.name("customHoldMusicPlaylistID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.customHoldMusicPlaylistID)
    }
    if (value.defaultHoldMusicPlaylistID is Optional.Present) {
      writer.name("defaultHoldMusicPlaylistID")
      // present() unwraps the Optional and nullable() lets a null ID through as JSON null. Only a
      // non-null ID reaches DefaultHoldMusicPlaylistID_ResponseAdapter.
      DefaultHoldMusicPlaylistID_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.defaultHoldMusicPlaylistID)
    }
    if (value.useOrganizationConfiguration is Optional.Present) {
      writer.name("useOrganizationConfiguration")
      // obj() wraps the field writes of BooleanInput_InputAdapter in a nested JSON object, so this
      // field is an object, not a bare boolean.
      BooleanInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.useOrganizationConfiguration)
    }
  }
}
